package com.zalvefen.support.fragment.main
