/*
 * Draws a square 9×9 sudoku board as a custom view and reports which cell the user taps.
 * updateGrids and updatePosition store the grid and the selected cell, and each triggers a redraw.
 * onMeasure must run before drawing or hit-testing, because every cell coordinate is derived from
 * the view width it stores. onDraw paints the selection highlight, then the grid lines, then the
 * digits. The touch path (the gesture detector feeding onCaseSelected) and the accessibility
 * helper both turn pixels into a (column, row) cell with the same division by caseSize.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

/**
 * Sudoku grid feature.
 * 
 */
class SudokuGridComponent @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
        View(context, set, defStyle) {

    /**
     * Layout sizes are all derived in onMeasure from the width and stay 0 until the first measure.
     * For a width of 900 px they give zone 300, case 100, half-case 50 and sub-column about 33.3.
     */
    private var sudokuSize = 0f
    private var zoneSize = 0f
    private var caseSize = 0f
    private var demiCase = 0f
    private var colSize = 0f
    private var currentGrids: SudokuGrid? = null
    /**
     * Holds the selected cell as (column, row), and both drawSelectedCase and the accessibility
     * description read it in that order.
     */
    private var selectedCase: Pair<Int, Int>? = null
    /**
     * Scratch rectangle reused by text measuring and drawing, so it only holds the bounds from the
     * most recent getTextBounds call.
     */
    private val textBounds = Rect()
    private val cornerSize = resources.getDimensionPixelSize(R.dimen.sudoku_grid_corner_size).toFloat()
    private val numberTextSize = resources.getDimensionPixelOffset(R.dimen.sudoku_grid_single_text_size).toFloat()
    private val multiLineTextSize = resources.getDimensionPixelOffset(R.dimen.sudoku_grid_single_text_size).toFloat()
    private val mainLineSize = resources.getDimensionPixelSize(R.dimen.sudoku_grid_line_size).toFloat()

    private val franklinGothicTypeface: Typeface? =
        ResourcesCompat.getFont(context, com.talviren.radio.francebleu.android.design.R.font.poppins_regular)

    /**
     * Stroke paint for the 3×3 zone borders and the rounded outer frame.
     */
    private val mainLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_main_line_color)
        style = Paint.Style.STROKE
        strokeWidth = mainLineSize
        isAntiAlias = true
    }

    /**
     * drawLine strokes with strokeWidth even though the style is FILL, so the thin cell lines are
     * 2 px wide.
     */
    private val secondaryLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_secondary_line_color)
        style = Paint.Style.FILL
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val selectedCasePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_selected_case_text_color)
        isAntiAlias = true
    }

    private val errorNumberTextPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_error_case_text_color)
        textSize = numberTextSize
        typeface = franklinGothicTypeface
        isAntiAlias = true
    }

    private val lockedNumberTextPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_locked_case_text_color)
        textSize = numberTextSize
        typeface = franklinGothicTypeface
        isAntiAlias = true
    }

    private val singleNumberTextPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_input_case_text_color)
        textSize = numberTextSize
        typeface = franklinGothicTypeface
        isAntiAlias = true
    }

    /**
     * Sets no textSize, because calcMultiLineBestSize sets it on every measure.
     */
    private val multiNumberTextPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sudoku_multi_case_text_color)
        typeface = franklinGothicTypeface
        isAntiAlias = true
    }

    private val accessHelper = AccessHelper()

    /**
     * In the layout editor a placeholder grid of empty cells is installed so the preview has
     * content. The accessibility delegate is registered in every mode.
     */
    init {
        // Placeholder grid for the layout preview
        if (isInEditMode) {
            val cases = ArrayList<SudokuCase>()
            for (i in 0 until 82) {
                cases.add(SudokuCase(ArrayList(), false, false))
            }
            updateGrids(SudokuGrid(SudokuDifficulty.NORMAL, cases))
        }
        ViewCompat.setAccessibilityDelegate(this, accessHelper)
    }

    /**
     * Receives the tapped cell as (column, row) and does not change the selection itself; a caller
     * is expected to answer with updatePosition.
     */
    var onCaseSelected: ((Int, Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec decides the size and the height is forced equal to it, so the board
        // is always square.
        val sudokuGridSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(sudokuGridSize, sudokuGridSize)
        sudokuSize = measuredWidth.toFloat()

        zoneSize = sudokuSize / 3
        caseSize = zoneSize / 3
        demiCase = caseSize / 2
        colSize = caseSize / 3

        calcMultiLineBestSize()
    }

    /**
     * Shrinks the pencil-mark font one pixel at a time until the height of the glyph "1" fits
     * within a sub-column minus twice the line width, with 1 px as the floor. With a sub-column of
     * 33.3 and 3 px lines, the glyph must be under 27.3 px tall.
     */
    private fun calcMultiLineBestSize() {
        val colSizeWithoutLine = colSize - mainLineSize * 2
        multiNumberTextPaint.textSize = multiLineTextSize
        multiNumberTextPaint.getTextBounds("1", 0, 1, textBounds)
        while (textBounds.height() >= colSizeWithoutLine && multiNumberTextPaint.textSize > 1f) {
            multiNumberTextPaint.textSize--
            multiNumberTextPaint.getTextBounds("1", 0, 1, textBounds)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The highlight is painted first so the grid lines stay visible on top of it.
        drawSelectedCase(canvas)
        drawGridBackground(canvas)
        drawCases(canvas, currentGrids)
    }

    fun updateGrids(grids: SudokuGrid) {
        currentGrids = grids
        invalidate()
    }

    fun updatePosition(position: Pair<Int, Int>) {
        selectedCase = position
        invalidate()
    }

    private fun drawGridBackground(canvas: Canvas) {
        for (i in 1 until CASE_END) {
            if (i % 3 != 0) {
                val pos = i * caseSize
                canvas.drawLine(0f, pos, sudokuSize, pos, secondaryLinePaint)
                canvas.drawLine(pos, 0f, pos, sudokuSize, secondaryLinePaint)
            }
        }

        for (i in 1 until 3) {
            val pos = i * zoneSize
            canvas.drawLine(0f, pos, sudokuSize, pos, mainLinePaint)
            canvas.drawLine(pos, 0f, pos, sudokuSize, mainLinePaint)
        }

        val mRect = RectF()
        mRect.set(0f, 0f, sudokuSize, sudokuSize)
        val halfStroke = mainLinePaint.strokeWidth / 2
        // Insetting by half the stroke keeps the whole outer border inside the view instead of
        // clipping half of it at the edges.
        mRect.inset(halfStroke, halfStroke)
        canvas.drawRoundRect(mRect, cornerSize, cornerSize, mainLinePaint)
    }

    private fun drawSelectedCase(canvas: Canvas) {
        selectedCase?.let {
            val col = it.first
            val row = it.second
            val corners = calcRadiiArray(col, row)
            val rect = RectF()
            rect.left = col * caseSize
            rect.top = row * caseSize
            rect.right = rect.left + caseSize
            rect.bottom = rect.top + caseSize
            val path = Path()
            path.addRoundRect(rect, corners, Path.Direction.CW)
            canvas.drawPath(path, selectedCasePaint)
        }
    }

    /**
     * Path.addRoundRect reads eight values as x/y radius pairs for the top-left, top-right,
     * bottom-right and bottom-left corners. Only a board corner cell gets a rounded corner, so the
     * highlight follows the rounded frame. For example, (8, 0) sets indexes 2 and 3, which round
     * the top-right corner.
     */
    private fun calcRadiiArray(col: Int, row: Int): FloatArray {
        val corners = FloatArray(8)
        if (col == 0 && row == 0) {
            corners[1] = cornerSize
            corners[0] = cornerSize
        } else if (col == CASE_END - 1 && row == 0) {
            corners[3] = cornerSize
            corners[2] = cornerSize
        } else if (col == CASE_END - 1 && row == CASE_END - 1) {
            corners[5] = cornerSize
            corners[4] = cornerSize
        } else if (col == 0 && row == CASE_END - 1) {
            corners[7] = cornerSize
            corners[6] = cornerSize
        }
        return corners
    }

    /**
     * Cells are stored row by row, so index 38 is column 2, row 4. A locked cell with several
     * numbers is not drawn, and neither is an empty cell.
     */
    private fun drawCases(canvas: Canvas, grid: SudokuGrid?) {
        grid?.cases?.forEachIndexed { caseIndex, sudokuCase ->
            if (sudokuCase.numbers.isNotEmpty()) {
                val col = caseIndex % CASE_END
                val row = caseIndex / CASE_END
                when {
                    sudokuCase.numbers.size == 1 -> drawSingleNumber(canvas, sudokuCase, col, row)
                    sudokuCase.numbers.size > 1 && !sudokuCase.locked -> drawMultipleNumbers(canvas, sudokuCase, col, row)
                    else -> Unit
                }
            }
        }
    }

    private fun drawSingleNumber(canvas: Canvas, sudokuCase: SudokuCase, col: Int, row: Int) {
        val text = sudokuCase.numbers.first().toString()
        // Locked takes priority over error, so a locked cell is never shown in the error colour.
        val paint = when {
            sudokuCase.locked -> lockedNumberTextPaint
            sudokuCase.error -> errorNumberTextPaint
            else -> singleNumberTextPaint
        }
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Text bounds are measured from the baseline origin, so subtracting their exact center
        // places the glyph's center on the cell center. With 100 px cells, column 2 centers at x =
        // 250.
        val x = col * caseSize + demiCase - textBounds.exactCenterX()
        val y = row * caseSize + demiCase - textBounds.exactCenterY()
        canvas.drawText(text, x, y, paint)
    }

    /**
     * Each pencil-mark digit gets a fixed slot in a 3×3 sub-grid, like a phone keypad. Digit 5
     * sits in the middle slot at x = cell left + colSize + line width. The bounds height is added
     * to y because drawText places text by its baseline, not its top.
     */
    private fun drawMultipleNumbers(canvas: Canvas, sudokuCase: SudokuCase, col: Int, row: Int) {
        for (i in 1 until 10) {
            if (sudokuCase.numbers.contains(i)) {
                val text = i.toString()
                multiNumberTextPaint.getTextBounds(text, 0, text.length, textBounds)
                val x = when (i) {
                    1, 4, 7 -> col * caseSize
                    2, 5, 8 -> col * caseSize + colSize
                    else -> col * caseSize + colSize * 2
                } + mainLineSize
                val y = when (i) {
                    1, 2, 3 -> row * caseSize
                    4, 5, 6 -> row * caseSize + colSize
                    else -> row * caseSize + colSize * 2
                } + mainLineSize + textBounds.height()
                canvas.drawText(text, x, y, multiNumberTextPaint)
            }
        }
    }

    private val gestureDetector = GestureDetectorCompat(context, object: GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) {
            // Nothing to do
        }

        // Pixel coordinates are truncated to cell indexes, so a tap at (250, 430) on 100 px cells
        // selects column 2, row 4. Taps outside 0..8 are ignored.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x = (e.x / caseSize).toInt()
            val y = (e.y / caseSize).toInt()
            if (x in CASE_START until CASE_END && y in CASE_START until CASE_END) {
                onCaseSelected?.invoke(x, y)
            }
            return true
        }

        // Returning true here lets the detector keep receiving the gesture; without it,
        // onSingleTapUp would not fire.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            // Nothing to do
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (gestureDetector.onTouchEvent(event)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * ExploreByTouchHelper needs the view's hover events so it can move accessibility focus
     * between the virtual cells during touch exploration.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return if (accessHelper.dispatchHoverEvent(event)) {
            true
        } else {
            super.dispatchHoverEvent(event)
        }
    }

    /**
     * Exposes the 81 cells as accessibility virtual views, with ids following the same row-major
     * order as the drawn grid.
     */
    private inner class AccessHelper : ExploreByTouchHelper(this@SudokuGridComponent) {

        private val bounds: Rect = Rect()

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            for (i in 0 until CASE_NBR) {
                virtualViewIds.add(i)
            }
        }

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            val col = (x / caseSize).toInt()
            val row = (y / caseSize).toInt()
            if (col !in CASE_START until CASE_END || row !in CASE_START until CASE_END) {
                // Points outside the board resolve to the host view itself rather than to a cell.
                return HOST_ID
            }
            return row * CASE_END + col
        }

        /**
         * Rebuilt from the current grid and selection each time the framework asks, so the bounds
         * match the pixel cell rectangle truncated to integers.
         */
        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            val row = virtualViewId / CASE_END
            val col = virtualViewId % CASE_END

            bounds.left = (col * caseSize).toInt()
            bounds.right = (bounds.left + caseSize).toInt()
            bounds.top = (row * caseSize).toInt()
            bounds.bottom = (bounds.top + caseSize).toInt()

            node.contentDescription = description(col, row)
            node.setBoundsInParent(bounds)
        }

        @Suppress("MagicNumber")
        fun description(col: Int, row: Int): String {
            val separator = context.getString(R.string.sudoku_description_separator)
            val result = StringBuilder()
            result.append(String.format(context.getString(R.string.sudoku_description_position), col + 1, row + 1))
            result.append(separator)

            currentGrids?.getCase(col, row)?.let { sudokuCase ->
                if (sudokuCase.locked) {
                    result.append(context.getString(R.string.sudoku_description_locked))
                    result.append(separator)
                }
                selectedCase?.let { selectedPosition ->
                    val selectedCol = selectedPosition.first
                    val selectedRow = selectedPosition.second
                    if (selectedCol == col && selectedRow == row) {
                        result.append(context.getString(R.string.sudoku_description_selected))
                        result.append(separator)
                    }
                }
                when (sudokuCase.numbers.size) {
                    0 -> result.append(context.getString(R.string.sudoku_description_empty))
                    1 -> {
                        val text = String.format(context.getString(R.string.sudoku_description_one_number), sudokuCase.numbers.first())
                        result.append(text)
                    }
                    else -> {
                        result.append(context.getString(R.string.sudoku_description_multiple_numbers))
                        // Candidates are listed in ascending order, each followed by a separator.
                        for (i in 0..9) {
                            if (sudokuCase.numbers.contains(i)) {
                                result.append(i)
                                result.append(separator)
                            }
                        }
                    }
                }
                result.append(separator)
                if (sudokuCase.error) {
                    result.append(context.getString(R.string.sudoku_description_error))
                }
            }

            return result.toString()
        }

        /**
         * No accessibility actions are handled here; selection only happens through the touch
         * gesture path.
         */
        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            return false
        }
    }

    /**
     * Cell indexes run from CASE_START up to, but not including, CASE_END, and CASE_NBR is the
     * number of virtual views exposed to accessibility.
     */
    companion object {
        private const val CASE_START = 0
        private const val CASE_END = 9
        private const val CASE_NBR = 81
    }

}
