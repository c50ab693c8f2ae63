package com.zalvefen.support.helper

import com.github.mikephil.charting.charts.PieChart

object PieChartHelper {

    /**
     * Shows value out of max on the chart, in the given colour.
     */
    fun setValueChart(value: Int, max: Int, chart: PieChart, color: Int) {
        // Both numbers are passed as floats without a range check, so how value relates to max is
        // left to the chart.
        chart.setValue(value.toFloat(), max.toFloat(), color)
    }
}
