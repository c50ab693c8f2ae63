package com.zalvefen.support.model

data class MemoReceipt(
    val id: Int = 0
)
