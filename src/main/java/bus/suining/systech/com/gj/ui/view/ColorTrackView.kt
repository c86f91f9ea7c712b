/*
 * Draws a line of text centered in its content area and split at a progress fraction: the filled
 * part is painted in filledColor with a thick rounded line across it, the rest in unfilledColor.
 * init reads the attributes once and then measures the text. onMeasure sizes the view from that
 * text and places it, and onDraw clips the canvas to each part in turn and draws the same text
 * into each clip.
 */
package bus.suining.systech.com.gj.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import bus.suining.systech.com.gj.R

class ColorTrackView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var direction: Int = 0
    /**
     * Left edge of the text, set in onMeasure; every clip and draw is offset from it.
     */
    private var textX: Int = 0
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var contentWidth: Int = 0

    private var text = "JaneDoe"

    private var textWidth: Int = 0

    private var textSize = spToPx(30f)

    /**
     * Fraction of textWidth that is filled: 0 leaves all of it unfilled, and 1 fills all of it.
     */
    private var progress: Float = 0.toFloat()


    private var unfilledColor: Int = 0xFFFF0000.toInt()
    private var filledColor: Int = 0xFFFFFF00.toInt()
    private var lineColor = 0xFF6FE5A7.toInt()


    private val textBounds = Rect()

    private var backgroundColor: Int = 0

    private fun drawProgressLeft(canvas: Canvas) {
        // With textX 50, textWidth 200 and progress 0.4, this clips x 50 to 130, and
        // drawUnfilledRight clips 130 to 250.
        clipRange(canvas, textX, (textX + progress * textWidth).toInt())
        drawLine(canvas,lineColor)
        drawText(canvas, filledColor)
    }

    private fun drawProgressRight(canvas: Canvas) {

        // Mirrored: the same example clips 170 to 250, and drawUnfilledLeft clips 50 to 170.
        clipRange(canvas, (textX + (1 - progress) * textWidth).toInt(), textX + textWidth)
        drawLine(canvas, lineColor)
        drawText(canvas, filledColor)

    }

    /**
     * The restore in drawText undoes this save, so every clip must be followed by exactly one
     * drawText. Anything drawn in between, like the line, is clipped too.
     */
    private fun clipRange(canvas: Canvas, left: Int, right: Int) {
        canvas.save()
        canvas.clipRect(left, 0, right, measuredHeight)
    }

    private fun drawLine(canvas: Canvas, color: Int) {
        linePaint.strokeWidth = spToPx(15f).toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.color = color
        Log.d("JaneLine", "drawLine: ${textX + progress * textWidth}")
        // Same baseline as drawText, so the line runs along the bottom of the glyphs.
        val y = (measuredHeight / 2 + textBounds.height() / 2).toFloat()
        // Round caps extend half the stroke width past each end.
        val startX = (textX + textBounds.left + 15).toFloat()
        val endX = (textX + textWidth - textBounds.left - 15).toFloat()
        canvas.drawLine(startX, y, endX, y, linePaint)
    }

    private fun drawUnfilledRight(canvas: Canvas) {
        clipRange(canvas, (textX + progress * textWidth).toInt(), textX + textWidth)
        drawText(canvas, unfilledColor)
    }

    private fun drawUnfilledLeft(canvas: Canvas) {
        clipRange(canvas, textX, (textX + (1 - progress) * textWidth).toInt())
        drawText(canvas, unfilledColor)

    }

    private fun drawText(canvas: Canvas, color: Int) {
        textPaint.color = color
        canvas.drawText(text, textX.toFloat(), (measuredHeight / 2 + textBounds.height() / 2).toFloat(), textPaint)
        canvas.restore()
    }

    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)


        // EXACTLY returns the spec size once padding is added back. Otherwise it returns the text
        // bounds height, capped at size under AT_MOST, plus padding.
        var height = if (mode == MeasureSpec.EXACTLY) {
            size - paddingTop - paddingBottom
        } else {
            textBounds.height()
        }

        if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(height, size)
        }

        return height + paddingTop + paddingBottom

    }

    private fun measureText() {
        // textWidth, the advance, drives clipping and centering; textBounds, the tight glyph box,
        // drives vertical placement and the line inset.
        textWidth = textPaint.measureText(text).toInt()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // Same rule as measureHeight, using textWidth and horizontal padding.
        var width = if (mode == MeasureSpec.EXACTLY) {
            size - paddingLeft - paddingRight
        } else {
            textWidth
        }

        if (mode == MeasureSpec.AT_MOST) {
            width = Math.min(width, size)
        }

        return width + paddingLeft + paddingRight
    }

    private fun spToPx(f: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, resources.displayMetrics).toInt()
    }

    var mDirection: Int
        get() = direction
        set(i) {
            var value = i
            // Other values fall back to 0, so the when in onDraw always matches a branch.
            if (value != 0 && value != 1) {
                value = 0
            }
            direction = value

        }

    init {
        var typedArray: TypedArray? = null
        if (context != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorTrackView)
        }


        if (typedArray != null) {
            val customText = typedArray.getString(R.styleable.ColorTrackView_text)
            if (customText != null) {
                text = customText
            }
        }

        // A missing attribute keeps the 30 sp default, converted to pixels.
        textSize = typedArray?.getDimensionPixelSize(R.styleable.ColorTrackView_text_size, textSize)!!


        unfilledColor = typedArray.getColor(R.styleable.ColorTrackView_un_filled_color, unfilledColor)
        Log.d("JaneClor", ": $unfilledColor")
        filledColor = typedArray.getColor(R.styleable.ColorTrackView_filled_color, filledColor)
        backgroundColor = typedArray.getColor(R.styleable.ColorTrackView_background_color, backgroundColor)
        lineColor = typedArray.getColor(R.styleable.ColorTrackView_line_color,lineColor)


        progress = typedArray.getFloat(R.styleable.ColorTrackView_progress, progress)

        // Goes through the setter, so an out-of-range value becomes 0.
        mDirection = typedArray.getInt(R.styleable.ColorTrackView_direction, direction)

        typedArray.recycle()

        // Must come before measureText, which measures with this paint.
        textPaint.textSize = textSize.toFloat()

        measureText()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 0：从左向右填充，1：从右向左填充
        when (direction) {
            0 -> {
                drawUnfilledRight(canvas)
                drawProgressLeft(canvas)
            }
            1 -> {
                drawUnfilledLeft(canvas)
                drawProgressRight(canvas)
            }
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)

        contentWidth = measuredWidth - paddingLeft - paddingRight
        // Centers the text: width 300 with 10 px padding on each side and textWidth 200 give textX
        // = 10 + 140 - 100 = 50.
        textX = paddingLeft + contentWidth / 2 - textWidth / 2
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // Only redraws; no layout pass is requested, so textX stays as measured.
        invalidate()
    }


}
