/*
 * Shows four line charts of one coin's price history, one per time span, for the coin code and
 * name passed in the fragment arguments. onCreate reads the arguments and puts the name in the
 * action bar title. onViewCreated asks ChartsViewModel to load, then observes its four LiveData
 * fields. Each observer hands the model to setChart together with its own chart view and span
 * label, and setChart turns the points into entries, styles the chart and shows it.
 */
package app.renroro.otmonkey.ui.crypto

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.renroro.otmonkey.R
import app.renroro.otmonkey.databinding.FragmentChartsBinding
import app.renroro.otmonkey.models.CryptoHistoryModel
import app.renroro.otmonkey.ui.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import org.koin.android.ext.android.inject

class ChartsFragment : BaseFragment(R.layout.fragment_charts) {

    private val binding by viewBinding(FragmentChartsBinding::bind)
    private val viewModel: ChartsViewModel by inject()

    /**
     * Set only in onCreate from the arguments; a missing key becomes an empty string.
     */
    lateinit var code: String
    lateinit var name: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are a precondition here: without them neither lateinit field is set, and the
        // first read of name or code throws.
        arguments?.let {
            code = it.getString("coin_code") ?: ""
            name = it.getString("coin_name") ?: ""
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts on every view creation, so returning to the view fetches all four spans
        // again; a LiveData that already holds a value also delivers it to each new observer
        // below.
        viewModel.getData(code)

        // The four observers fire independently, each as soon as its span's response is posted.
        viewModel.data1.observe(viewLifecycleOwner) { model ->
            setChart(
                model,
                binding.chart1,
                getString(R.string.s_1_hour)
            )
        }
        viewModel.data2.observe(viewLifecycleOwner) { model ->
            setChart(
                model,
                binding.chart2,
                getString(R.string.s_24_hour)
            )
        }
        viewModel.data3.observe(viewLifecycleOwner) { model ->
            setChart(
                model,
                binding.chart3,
                getString(R.string.s_1_month)
            )
        }
        viewModel.data4.observe(viewLifecycleOwner) { model ->
            setChart(
                model,
                binding.chart4,
                getString(R.string.s_1_year)
            )
        }
    }

    private fun setChart(
        cryptoHistoryModel: CryptoHistoryModel,
        lineChart: LineChart,
        label: String
    ) {
        // A null data list leaves the chart as it was and does not make it visible.
        cryptoHistoryModel.data?.let { data ->
            try {
                val entries: ArrayList<Entry> = ArrayList()
                data.forEach {
                    // return@let null leaves only the inner let and yields null, so a point
                    // lacking either time or high is dropped. x counts seconds from the first
                    // point, as a Float near 1.7e9 would only hold steps of 128.
                    val entry = it.high?.let { high -> Entry(it.time?.minus(data[0].time ?: 0)?.toFloat() ?: return@let null, high.toFloat()) }
                        if (entry != null) {
                        entries.add(entry)
                    }
                }

                // The label is the text the chart legend shows for this data set.
                val dataSet = LineDataSet(entries, label)

                // The line is drawn without point circles or value text and is filled underneath;
                // touching it shows only a vertical highlight line, 1 wide.
                dataSet.setDrawCircles(false)
                dataSet.setDrawFilled(true)
                dataSet.setDrawValues(false)
                dataSet.setDrawHorizontalHighlightIndicator(false)
                dataSet.setDrawVerticalHighlightIndicator(true)
                dataSet.highlightLineWidth = 1F
                dataSet.isHighlightEnabled = true
                dataSet.valueTextColor =
                    ResourcesCompat.getColor(resources, R.color.black, requireActivity().theme)

                val lineData = LineData(dataSet)

                lineChart.setPinchZoom(false)
                lineChart.setDoubleTapToZoomEnabled(false)
                // The x values are seconds since the first point rather than readable times, so
                // the axis stays hidden; its position, grid and colour settings below take effect
                // only if it is enabled again.
                lineChart.xAxis.isEnabled = false
                lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                lineChart.xAxis.setDrawGridLines(false)
                lineChart.xAxis.textColor =
                    ResourcesCompat.getColor(resources, R.color.black, requireActivity().theme)
                lineChart.axisLeft.textColor =
                    ResourcesCompat.getColor(resources, R.color.black, requireActivity().theme)
                lineChart.axisRight.isEnabled = false
                // Empty text keeps the chart's description label from showing.
                lineChart.description.text = ""
                // The chart becomes visible only once there is data to show.
                lineChart.visibility = View.VISIBLE

                lineChart.data = lineData
                lineChart.legend.textColor =
                    ResourcesCompat.getColor(resources, R.color.black, requireActivity().theme)
                // The chart is redrawn here with the new data and styling.
                lineChart.invalidate()

            } catch (e: Exception) {
                // Any failure while building the entries or styling is printed, and the chart is
                // left as it was.
                e.printStackTrace()
            }
        }
    }
}
