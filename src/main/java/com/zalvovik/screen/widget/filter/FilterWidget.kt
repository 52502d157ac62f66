/*
 * Implements a product filter bar: a spinner for choosing the sort type, a filter button, a
 * clear-filters button and a horizontal list of removable filter chips. The constructor inflates
 * the layout, binds the views and forwards their click and selection events to optional listener
 * lambdas that the host sets through the setter methods. The host pushes state in through setChips
 * and the sortType property. The chosen sort type survives recreation through SavedState. The
 * spinner's first selection callback is swallowed, so only later selections reach the sort
 * listener.
 */
package com.zalvovik.screen.widget.filter

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible

/**
 * Filter widget
 * contains sort button, filter button, filter reset button and list of selected filters
 */
class FilterWidget : ConstraintLayout {

    @BindView(R.id.spinnerSort)
    lateinit var spinnerSort: Spinner
    @BindView(R.id.rvChips)
    lateinit var rvChips: RecyclerView
    @BindView(R.id.btnFilter)
    lateinit var btnFilter: ImageView
    @BindView(R.id.btnClearFilters)
    lateinit var btnClearFilters: ImageView

    /**
     * Shows the selected filters as chips and reports taps on a chip's delete control.
     */
    private val chipsAdapter = ChipsAdapter()
    private var onSortChangedListener: ((SortType) -> Unit)? = null
    private var onFilterClickListener: (() -> Unit)? = null
    private var onFilterClearClickListener: (() -> Unit)? = null
    private var onDeleteFilterClickListener: ((ChipsModel) -> Unit)? = null

    private val sortAdapter = SortAdapter()

    /**
     * Counts onItemSelected callbacks so that the first one can be ignored.
     */
    private var sortTypeAssignCount = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_products_filter, this)
        setBackgroundColor(Color.WHITE)
        // Binding must follow inflation, because the @BindView views exist only after the layout
        // is inflated into this view.
        ButterKnife.bind(this)

        rvChips.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvChips.adapter = chipsAdapter
        // Converts dp to pixels. At density 2.0 the side space is 16 × 2 = 32 px and the central
        // space is 6 × 2 = 12 px.
        val sideSpace = (FILTER_SIDE_SPACE * context.resources.displayMetrics.density).toInt()
        val centralSpace = (FILTER_CENTRAL_SPACE * context.resources.displayMetrics.density).toInt()
        val itemDecoration = ChipsSpaceItemDecoration(sideSpace, centralSpace)
        rvChips.addItemDecoration(itemDecoration)

        btnFilter.setOnClickListener {
            onFilterClickListener?.invoke()
        }
        btnClearFilters.setOnClickListener {
            onFilterClearClickListener?.invoke()
        }

        chipsAdapter.setOnChipsDeleteClickListener(object : ChipsAdapter.OnChipsDeleteClickListener {
            override fun onDeleteClick(chipsModel: ChipsModel) {
                onDeleteFilterClickListener?.invoke(chipsModel)
            }
        })

        spinnerSort.adapter = sortAdapter
        // Property initializers have already run at this point, so sortType is BEST_MATCH and the
        // spinner starts at index 0.
        spinnerSort.setSelection(sortAdapter.items.indexOf(sortType))
        spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            /**
             * The first selection made on setup is skipped; later selections invoke [onSortChangedListener]
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner reports its initial selection once it is laid out, and this check
                // stops that call from looking like a user choice. After the first callback, a
                // selection made through the sortType setter that changes the position is also
                // reported.
                if (sortTypeAssignCount > 0) {
                    onSortChangedListener?.invoke(sortAdapter.getItem(position))
                }
                sortTypeAssignCount++
            }
        }
    }

    /**
     * When the sort type was changed from spinner
     */
    fun setOnSortChangedListener(listener: (SortType) -> Unit) {
        this.onSortChangedListener = listener
    }

    /**
     * When filter button was pushed
     */
    fun setOnFilterClickListener(listener: () -> Unit) {
        this.onFilterClickListener = listener
    }

    /**
     * When clear filter button was pushed
     */
    fun setOnClearFilterListener(listener: () -> Unit) {
        this.onFilterClearClickListener = listener
    }

    /**
     * When filter delete button was pushed
     */
    fun setOnDeleteFilterClickListener(listener: (ChipsModel) -> Unit) {
        this.onDeleteFilterClickListener = listener
    }


    /**
     * Refresh chips list
     */
    fun setChips(chips: List<ChipsModel>) {
        // An empty list hides both the chip row and the clear button, because there is nothing to
        // show or reset.
        rvChips.setVisible(!chips.isEmpty())
        btnClearFilters.setVisible(!chips.isEmpty())

        chipsAdapter.setItems(chips)
    }

    fun showFilterButtonVisible(isVisible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so the other views do not shift when
        // it is hidden.
        btnFilter.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    var sortType: SortType = SortType.BEST_MATCH
        set(value) {
            field = value
            // Every SortType constant is in SortAdapter.items, so indexOf always finds a valid
            // position.
            spinnerSort.setSelection(sortAdapter.items.indexOf(field))
        }


    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // Only the sort type is saved; the chips must be supplied again through setChips after
        // recreation.
        savedState.selectedSort = sortType
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restoring through the setter also moves the spinner to the saved entry.
            sortType = state.selectedSort
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Adapter for sort spinner
     */
    class SortAdapter : SpinnerAdapter {

        /**
         * Array order sets the spinner positions: BEST_MATCH is 0 and HIGH_RATING is 4.
         */
        val items = arrayOf(SortType.BEST_MATCH, SortType.PRICE_DESCENDING, SortType.PRICE_ASCENDING, SortType.FREE_SHIPPING, SortType.HIGH_RATING)

        override fun getItem(position: Int): SortType {
            return items[position]
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                                ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            val textView = view.findViewById<TextView>(android.R.id.text1)
            textView.setText(items[position].stringRes)
            return view
        }

        /**
         * Description of method from [android.widget.SpinnerAdapter]
         * That method should return view that currently selected
         *
         * @see android.widget.SpinnerAdapter.getView
         */
        override fun getView(spinnerItemPosition: Int, convertView: View?, parent: ViewGroup): View {
            var position = spinnerItemPosition
            //parent in method from android.widget.SpinnerAdapter INSTANCEOF AdapterView<*>
            //that cheat needs for get real position that visual item in spinner
            if (parent is AdapterView<*>) {
                // Replaces the requested position with the spinner's current selection, so the
                // collapsed view always shows the selected sort type.
                position = parent.selectedItemPosition
            }
            val view = convertView
                                ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_item, parent, false)
            val textView = view.findViewById<TextView>(android.R.id.text1)
            textView.setText(items[position].stringRes)
            return view
        }

        /**
         * The item list is fixed, so observers are not stored and no change is ever signalled.
         */
        override fun registerDataSetObserver(observer: DataSetObserver?) {
        }

        /**
         * The list always holds five entries, so it is never empty.
         */
        override fun isEmpty(): Boolean {
            return false
        }

        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return -1
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        }

        override fun hasStableIds(): Boolean {
            return false
        }

    }

    /**
     * Saved state of the filter
     */
    class SavedState : View.BaseSavedState {

        var selectedSort: SortType = SortType.BEST_MATCH

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Reads back the constant name written by writeToParcel. SortType does not override
            // toString, so that string is the enum name that valueOf expects.
            selectedSort = SortType.valueOf(source.readString())
        }

        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            super.writeToParcel(parcel, flags)
            // The safe call means a null parcel is skipped instead of throwing.
            parcel?.writeString(selectedSort.toString())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Both gaps are in dp and are scaled to pixels in the constructor.
         */
        private const val FILTER_SIDE_SPACE = 16
        private const val FILTER_CENTRAL_SPACE = 6
    }
}
