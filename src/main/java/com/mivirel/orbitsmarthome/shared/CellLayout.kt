package com.mivirel.orbitsmarthome.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.mivirel.orbitsmarthome.R

class CellLayout : ViewGroup {
    /**
     * rowCount is a fixed number of rows. If it is not positive, the number
     * of rows will be the next integer after dividing the number of visible
     * children by the number of columns.
     */
    var rowCount = -1
    /**
     * columnCount specifies the number of children to lay out in a row.
     * The default is 1. According to the column count and row count, a grid of
     * cells is formed, which determines the width and height of each cell.
     */
    private var columnCount: Int = 1
    /**
     * Alignment of the last, incomplete row: 0 centers it, 1 aligns it to the
     * right, any other value aligns it to the left.
     */
    var itemAlignment: Int = 0

    private val horizontalPadding: Int
        get() = paddingLeft + paddingRight

    private val numberOfItems: Int
        get() = children.count { it.visibility != View.GONE }

    private val verticalPadding: Int
        get() = paddingTop + paddingBottom

    /**
     * Caches the width of each cell, computed in onMeasure.
     */
    private var cellWidth: Int = 0

    /**
     * Caches the height of each cell, computed in onMeasure.
     */
    private var cellHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    /**
     * Values outside 1..99 are ignored and the current column count stays.
     */
    fun setColumnCount(count: Int) {
        // The column count must be greater than 0, otherwise measuring and
        // laying out would divide by zero.
        if (count in 1..99) {
            columnCount = count
            requestLayout()
        }
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CellLayout, 0, 0)
        try {
            columnCount = a.getInt(R.styleable.CellLayout_cellLayoutColumns, columnCount)
            rowCount = a.getInt(R.styleable.CellLayout_cellLayoutRows, rowCount)
            itemAlignment = a.getInt(R.styleable.CellLayout_cellLayoutAlignment, itemAlignment)
        } finally {
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Computes the empty space to the left of the last row so that the
        // child views of the last row can be laid out starting at the
        // position specified by the itemAlignment attribute.
        val width = width
        val columnCount = columnCount
        // All the child views that will be laid out
        val numberOfItems = numberOfItems
        // The number of full rows
        val rowCount = numberOfItems / columnCount
        // The number of child views in the last row
        val remainder = numberOfItems % columnCount
        // The number of empty cells in the last row
        val numberOfEmptyCell = (columnCount - remainder) % columnCount
        val cellWidth = cellWidth
        val cellHeight = cellHeight

        // The horizontal offset of the left-most cell in the last row starting
        // from the left edge.
        val emptyHorizontalSpaceLeftLastRow: Int =
            if (columnCount > 1 && remainder > 0) when (itemAlignment) {
                // Centering splits the empty space in half, e.g. 2 empty cells of width 100 shift
                // the row by 100.
                0 -> numberOfEmptyCell * cellWidth / 2
                1 -> numberOfEmptyCell * cellWidth
                // Left alignment needs no offset.
                else -> 0
            } else {
                0
            }

        var index = 0
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val row = index / columnCount
                // Only paddingLeft offsets the cells, and every cell has the same size cached by
                // onMeasure.
                var cellLeft = index % columnCount * cellWidth + paddingLeft
                val cellTop = row * cellHeight + paddingTop
                // Here rowCount counts full rows only, so with 7 items in 3 columns, item index 6
                // sits in row 2 and is shifted.
                if (row >= rowCount) {
                    // Shifts the cells of the last row
                    cellLeft += emptyHorizontalSpaceLeftLastRow
                }
                child.layout(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight)
                index += 1
            }
        }
    }

    /**
     * super.onMeasure runs first so measuredWidth and measuredHeight hold default sizes from the
     * specs, which the code below reads.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height measure spec mode of this view determines how the cell
        // height is computed
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        val columnCount = columnCount
        val numberOfItems = numberOfItems
        // Rounds up, e.g. 7 items in 3 columns need 3 rows.
        var rowCount = numberOfItems / columnCount + if (numberOfItems % columnCount > 0) 1 else 0
        // A positive row count attribute overrides the calculated number of rows
        if (this.rowCount > 0) {
            rowCount = this.rowCount
        }
        // The desired height is calculated from square cells without
        // considering whether there is enough space to lay out all the cells.
        val desiredCellWidth = ((measuredWidth - horizontalPadding).toFloat() / columnCount).toInt()
        val desiredHeight = desiredCellWidth * rowCount + verticalPadding
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            // With unbounded height, every row is as tall as the tallest
            // visible child, but at least the cell width plus the vertical
            // padding.
            var cellHeight = desiredCellWidth + verticalPadding
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {
                    measureChild(
                        child,
                        View.MeasureSpec.makeMeasureSpec(desiredCellWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.UNSPECIFIED)
                    )
                    val childHeight = child.measuredHeight
                    if (childHeight > cellHeight) {
                        cellHeight = childHeight
                    }
                }
            }

            setMeasuredDimension(measuredWidth, cellHeight * rowCount)
            this.cellWidth = desiredCellWidth
            this.cellHeight = cellHeight
        } else {
            // The view height will not be more than what is needed, unless the
            // parent fixes it exactly.
            val actualHeight: Int = when (mode) {
                // AT_MOST shrinks the view to the square-cell height but never beyond the parent's
                // bound.
                View.MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(measuredHeight)
                View.MeasureSpec.UNSPECIFIED -> desiredHeight.coerceAtLeast(measuredHeight)
                View.MeasureSpec.EXACTLY // The height of the view is fixed by the parent
                -> measuredHeight
                else -> desiredHeight.coerceAtMost(measuredHeight)
            }

            // reduce height according to the number of rows.
            val cellHeight = ((actualHeight - verticalPadding).toFloat() / rowCount).toInt()
            setMeasuredDimension(measuredWidth, actualHeight)
            this.cellWidth = desiredCellWidth
            this.cellHeight = cellHeight
            // Every child, including GONE ones, is measured to exactly one cell.
            val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            val count = childCount
            for (i in 0 until count) {
                measureChild(
                    getChildAt(i),
                    View.MeasureSpec.makeMeasureSpec(desiredCellWidth, View.MeasureSpec.EXACTLY),
                    childHeightMeasureSpec
                )
            }
        }
    }
}
