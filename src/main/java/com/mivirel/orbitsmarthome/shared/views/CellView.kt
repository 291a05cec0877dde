package com.mivirel.orbitsmarthome.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.mivirel.orbitsmarthome.R
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ContextDrawables
import app.core.base.ui.graphics.shapes.BatteryPathUtils

/**
 * Uses the following colors:
 * --------------------------------------------------------
 * contentBackgroundColor    contentColor    borderColor
 * activeBackgroundColor     activeContentColor
 * --------------------------------------------------------
 */
class CellView : View {
	
	enum class CellState {
		/**
		 * Cell is interactable and active/on/unlocked/etc.
		 */
		ACTIVE,
		
		/**
		 * Cell is interactable and inactive/off/locked/etc.
		 */
		INACTIVE,
		
		/**
		 * Cell is not interactable.
		 */
		DISABLED,
	}
	
	private var bottomAligned: Boolean = false
	private var contentDrawable: Drawable? = null
	private var contentBitmapDrawable: Drawable? = null
	private var unscaledContentDrawable: Drawable? = null
	
	private var contentWidth: Float = 0f
	private var contentHeight: Float = 0f
	private var availableHeight: Float = 0f
	private var centerX: Float = 0f
	private var centerY: Float = 0f
	private var radius: Float = 0f
	private var labelWidth: Float = 0f
	private var labelHeight: Float = 0f
	private var extraBottom: Float = 0f
	private var labelHalfHeight: Float = 0f
	
	/**
	 * Stored reference to allow easier access for drawing methods.
	 */
	private var currentCanvas: Canvas? = null
	
	/**
	 * Current state of the cell.
	 */
	private var cellState: CellState = CellState.INACTIVE
	
	private var disabledMask: Int = 0
	
	private var pressed: Boolean = false
	
	var stateRestored: Boolean = false
	
	private lateinit var gridPaint: Paint
	
	private var showGrid: Boolean = false
	
	private lateinit var borderPaint: Paint
	
	private var borderWidth: Float = 0f
	
	private var borderColor: Int = 0
	
	private lateinit var labelPaint: Paint
	
	private var labelColor: Int = 0
	
	private var labelText: String? = null
	
	private var labelTextSize: Float = 0f
	
	private lateinit var contentClipPath: Path
	
	private lateinit var contentBackgroundPaint: Paint
	
	private var contentBackgroundColor: Int = 0
	
	private lateinit var contentHighlightPaint: Paint
	
	fun scaleContentBitmap(scale: Float) {
		// The result keeps the original pixel size with the scaled image centered and transparent
		// margins. Example: 100x80 at 0.5 draws a 50x40 image at offset (25, 20).
		val contentBitmap = contentDrawable?.let { DimensionUtils.toBitmap(it) }
		var targetBitmap: Bitmap? = null
		if (contentBitmap != null) {
			val bitmapWidth = contentBitmap?.width
			val bitmapHeight = contentBitmap?.height
			val bitmapAndSize = BatteryPathUtils.tripleOf(BatteryPathUtils.pairOf(contentBitmap, bitmapWidth), bitmapHeight)
			val bmp = bitmapAndSize?.first
			val wt = bitmapAndSize?.second
			val hd = bitmapAndSize?.third
			if (bmp != null && wt != null && hd != null) {
				
				// Scaled width and height
				val scaledWidth = (wt * scale).toInt()
				val scaledHeight = (hd * scale).toInt()
				
				// Truncation can give 0, e.g. 10 * 0.05; then nothing is drawn and contentDrawable
				// becomes a BitmapDrawable without a bitmap.
				if (scaledWidth > 0 && scaledHeight > 0) {
					// Scale it
					val scaled = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true)
					
					// All this is to center the scaled bitmap
					targetBitmap = Bitmap.createBitmap(wt, hd, scaled.config!!)
					
					// Get a canvas to modify the actual bitmap
					val targetCanvas = Canvas(targetBitmap!!)
					
					// Get the original area and destination area where we will draw to...
					val originalArea = Rect(0, 0, scaled.width, scaled.height)
					val destinationArea = Rect(originalArea)
					
					// Center the destination rect in both ways...
					destinationArea.offset((wt - originalArea.width()) / 2, (hd - originalArea.height()) / 2)
					
					// Draw the original bitmap in the middle...
					targetCanvas.drawBitmap(scaled, originalArea, destinationArea, null)
					
					// Recycle the unneeded scaled bitmap for RAM space
					scaled.recycle()
					
				}
				
			}
		}
		
		contentDrawable = BitmapDrawable(resources, targetBitmap)
	}
	
	/**
	 * Color of the content bitmap/drawable and content text.
	 */
	private var contentColor: Int = 0
	
	/**
	 * Active color of the content bitmap/drawable and content text.
	 */
	private var activeContentColor: Int = 0
	
	private var activeBackgroundColor: Int = 0
	
	/**
	 * Padding that will be applied to the [contentDrawable] or [contentBitmapDrawable]
	 * (in pixels).
	 */
	private var contentPadding: Float = 0f
	
	private var contentTextSize: Float = 0f
	
	/**
	 * Text to draw on top of the cell.
	 */
	private var contentText: String? = null
	
	private lateinit var contentPaint: Paint
	
	/**
	 * Offset of the icon in the view.
	 */
	private var contentOffsetY: Float = 0f
	
	/**
	 * Vertically centered at top.
	 */
	private var centeredTop: Boolean = false
	
	/**
	 * Set to true if content drawable has been scaled.
	 */
	private var contentScaled: Boolean = false
	
	/**
	 * Stores the bounds of the text being drawn
	 */
	private lateinit var textRect: Rect
	
	/**
	 * If this should be drawn as button.
	 */
	private var isButton: Boolean = true
	
	/**
	 * If this should be allowed to change its state automatically.
	 */
	private var canToggleState: Boolean = false
	
	/**
	 * If the cell should have a highlight when it's being pressed.
	 */
	var highlightOnTouch: Boolean = true
	
	/**
	 * initDefaults (also run by readAttributes) must precede updatePaints: it allocates textRect
	 * and sets the colors the lateinit paints are built from.
	 */
	constructor(context: Context) : super(context) {
		initDefaults()
		updatePaints()
	}
	
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		readAttributes(context, attrs)
		updatePaints()
	}
	
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		readAttributes(context, attrs)
		updatePaints()
	}
	
	fun toPixels(dp: Float, type: Int): Float {
		return DimensionUtils.toPixels(resources, dp, type)
	}
	
	/**
	 * Returns true if the cell has a drawable for its content.
	 */
	fun hasContentDrawable(): Boolean = contentDrawable != null
	
	/**
	 * Returns true if the cell has a bitmap drawable for its content.
	 */
	fun hasContentBitmap(): Boolean = contentBitmapDrawable != null
	
	/**
	 * Returns true if the cell has any label to draw at the bottom.
	 */
	fun hasLabel(): Boolean = labelText != null
	
	fun initDefaults() {
		textRect = Rect()
		borderColor = Color.CYAN
		borderWidth = toPixels(1f, TypedValue.COMPLEX_UNIT_DIP)
		labelColor = Color.BLACK
		labelTextSize = toPixels(12f, TypedValue.COMPLEX_UNIT_SP)
		contentColor = borderColor
		activeContentColor = contentColor
		contentBackgroundColor = Color.TRANSPARENT
		activeBackgroundColor = Color.TRANSPARENT
		// With this default mask, ANDing a color keeps its RGB, turns any alpha from 0x80 up into
		// exactly 0x80 and any alpha below 0x80 into 0, so a translucent color can vanish
		// completely when disabled.
		disabledMask = 0x80FFFFFF.toInt()
	}
	
	/**
	 * Updates already declared paints with current [cellState], [borderWidth], [borderColor] etc.
	 */
	@Suppress("Duplicates")
	fun updatePaints() {
		var tempBorderColor = borderColor
		var tempLabelColor = labelColor
		var tempContentColor = contentColor
		var tempContentBackgroundColor = contentBackgroundColor
		// Disabled masks every color; active swaps in the active background and content colors but
		// keeps the border and label colors.
		if (cellState == CellState.DISABLED) {
			tempBorderColor = tempBorderColor and disabledMask
			tempLabelColor = tempLabelColor and disabledMask
			tempContentColor = tempContentColor and disabledMask
			tempContentBackgroundColor = tempContentBackgroundColor and disabledMask
		} else if (cellState == CellState.ACTIVE) {
			tempContentBackgroundColor = activeBackgroundColor
			tempContentColor = activeContentColor
		}
		// Every paint is rebuilt rather than mutated, so a change to any color or size field shows
		// only after this runs.
		val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		paint.isAntiAlias = true
		paint.color = tempBorderColor
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = borderWidth
		borderPaint = paint
		
		val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		labelPaint.isAntiAlias = true
		labelPaint.color = tempLabelColor
		labelPaint.textSize = labelTextSize
		labelPaint.textAlign = Paint.Align.CENTER
		this.labelPaint = labelPaint
		
		val contentPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		contentPaint.isAntiAlias = true
		contentPaint.color = tempContentColor
		contentPaint.textSize = contentTextSize
		contentPaint.textAlign = Paint.Align.CENTER
		this.contentPaint = contentPaint
		
		val contentBackgroundPain = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		contentBackgroundPain.isAntiAlias = true
		contentBackgroundPain.color = tempContentBackgroundColor
		contentBackgroundPain.style = Paint.Style.FILL
		contentBackgroundPaint = contentBackgroundPain
		
		val contentHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		contentHighlightPaint.isAntiAlias = true
		contentHighlightPaint.color = 0x80FFFFFF.toInt()
		contentHighlightPaint.style = Paint.Style.FILL
		this.contentHighlightPaint = contentHighlightPaint
		
		val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		gridPaint.color = Color.LTGRAY
		this.gridPaint = gridPaint
		
		contentClipPath = Path()
		
		// Measured last because it reads the labelPaint just created.
		if (labelText != null) {
			measureLabel()
		}
	}
	
	fun getBorderColor(): Int = borderColor
	
	fun getCellState(): CellState = cellState
	
	fun getContentBackgroundColor(): Int = contentBackgroundColor
	
	fun getContentColor(): Int = contentColor
	
	fun getContentDrawable(): Drawable? = contentDrawable?.current
	
	fun getContentPadding(): Float = contentPadding
	
	fun getContentText(): String? = contentText
	
	fun getContentTextSize(): Float = contentTextSize
	
	fun getLabelText(): String? = labelText
     
	/**
     * Fits the drawable into a square bitmap
     */
    fun fitContentDrawable() {
		// Only non-square drawables change: they are rasterized and padded to a square of side
		// max(width, height), centered. Example: 40x20 becomes 40x40 with the image at (0, 10, 40,
		// 30).
		val bmpDr = contentDrawable
        if (bmpDr != null
			&& bmpDr.intrinsicWidth != contentDrawable?.intrinsicHeight) {
            val bmp = contentDrawable?.let { DimensionUtils.toBitmap(it) }
            val bitmapWidth = bmp?.width
			val bitmapHeight = bmp?.height
			val wAndH = BatteryPathUtils.pairOf(bitmapWidth, bitmapHeight)
			val w = wAndH?.first
			val h = wAndH?.second
			var wt : Int? = null
				if (w != null && h != null) {
					wt = w.coerceAtLeast(h)
				}
			val oldBmpAndSize = BatteryPathUtils.pairOf(bmp, wt)
			val oldBitmap = oldBmpAndSize?.first
			val oldSize = oldBmpAndSize?.second
            
            var newBitmap: Bitmap? = null
            if (oldBitmap != null && oldSize != null) {
                newBitmap = Bitmap.createBitmap(oldSize, oldSize, oldBitmap.config!!)
            }
            
            var newCanvas: Canvas? = null
            if (newBitmap != null) {
                newCanvas = Canvas(newBitmap)
            }

			// Store the target rect, which should consider the center in case of being not-square
            var targetRect: Rect? = null
			if (bmp != null) 
				targetRect = Rect(0, 0, bmp.width, bmp.height)

			// Allows to modify the end result rect, while still keeping the original bitmap size
			val endResultRect = Rect(targetRect)
			val sizeAndRect = BatteryPathUtils.pairOf(wt, targetRect)
			val offsetSize = sizeAndRect?.first
			val smallerRectClone = sizeAndRect?.second
			if (offsetSize != null && smallerRectClone != null) {
				endResultRect.offset((offsetSize - smallerRectClone.width()) / 2, 
					(offsetSize - smallerRectClone.height()) / 2)
			}

            // Draw the original bitmap to newBitmap via its canvas
			// Draw it in the specified endresult location, so that it matches our target size
			if (bmp != null && newCanvas != null)
            	newCanvas.drawBitmap(bmp, targetRect, endResultRect, null)

			// Save the drawable...
            contentDrawable = BitmapDrawable(resources, newBitmap)
           }
    }
	
	/**
	 * Grabs all the attributes for the style of this view.
	 */
	@Suppress("Duplicates")
	fun readAttributes(context: Context, attrs: AttributeSet?) {
		// Defaults first, since each lookup below falls back to the current field value.
		initDefaults()
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CellViewContent, 0, 0)
		try {
			borderColor = attrsArray.getColor(R.styleable.CellViewContent_borderColor, borderColor)
			borderWidth = attrsArray.getDimension(R.styleable.CellViewContent_borderLineWidth, borderWidth)
			labelText = attrsArray.getString(R.styleable.CellViewContent_labelText)
			labelColor = attrsArray.getColor(R.styleable.CellViewContent_labelColor, labelColor)
			labelTextSize =
				attrsArray.getDimension(R.styleable.CellViewContent_labelTextSize, labelTextSize)
			extraBottom =
				attrsArray.getDimension(R.styleable.CellViewContent_extraBottom, 0f)
			// An unset content color falls back to the border color just read, and the active
			// color to the content color, so these reads must stay after the ones they fall back
			// to.
			contentColor = if (attrsArray.hasValue(R.styleable.CellViewContent_contentColor)) attrsArray.getColor(R.styleable.CellViewContent_contentColor,
				contentColor) else borderColor
			activeContentColor = attrsArray.getColor(R.styleable.CellViewContent_activeContentColor,
				contentColor)
			contentBackgroundColor =
				attrsArray.getColor(R.styleable.CellViewContent_contentBackgroundColor,
					contentBackgroundColor)
			activeBackgroundColor =
				attrsArray.getColor(R.styleable.CellViewContent_activeBackgroundColor,
					activeBackgroundColor)
			contentText = attrsArray.getString(R.styleable.CellViewContent_contentText)
			bottomAligned = attrsArray.getBoolean(R.styleable.CellViewContent_bottomAligned,
				bottomAligned)
			contentPadding =
				attrsArray.getDimension(R.styleable.CellViewContent_cellContentPadding, 0f)
			contentTextSize =
				attrsArray.getDimension(R.styleable.CellViewContent_contentTextSize, contentTextSize)
			contentDrawable = attrsArray.getDrawable(R.styleable.CellViewContent_contentDrawable)
			contentBitmapDrawable =
				attrsArray.getDrawable(R.styleable.CellViewContent_contentBitmap)
			isButton = attrsArray.getBoolean(R.styleable.CellViewContent_isButton, isButton)
			centeredTop = attrsArray.getBoolean(R.styleable.CellViewContent_centeredTop, centeredTop)
			contentOffsetY =
				attrsArray.getDimension(R.styleable.CellViewContent_contentOffsetY, contentOffsetY)
            // Runs as soon as the drawable is read, so a non-square XML drawable is padded before
            // any layout.
            fitContentDrawable()
			unscaledContentDrawable = contentDrawable
			disabledMask = attrsArray.getColor(R.styleable.CellViewContent_disabledMask, disabledMask)
			// isEnabled is read once here; cellState does not follow later enabled changes.
			if (attrsArray.getBoolean(R.styleable.CellViewContent_disabled, false)
				|| !isEnabled
			) {
				cellState = CellState.DISABLED
			}
			highlightOnTouch =
				attrsArray.getBoolean(R.styleable.CellViewContent_highlightOnTouch, highlightOnTouch)
			canToggleState =
				attrsArray.getBoolean(R.styleable.CellViewContent_canToggleState, canToggleState)
			showGrid = attrsArray.getBoolean(R.styleable.CellViewContent_showGrid, showGrid)
		} finally {
			attrsArray.recycle()
		}
    }
    
    /**
     * Crops [contentBitmapDrawable] (if one was found) all while keeping the aspect ratio.
     */
    fun cropContentBitmap() {
		// The crop diameter is the smaller of content width and available height, minus the
		// border; before onSizeChanged both are 0, so it is negative.
		val minimum = (contentWidth - borderWidth)
			.coerceAtMost(availableHeight - borderWidth)
		val newRadiusIReallyMeantToUseJustTobeSureWeHaveASquare = minimum / 2
		val diameter = newRadiusIReallyMeantToUseJustTobeSureWeHaveASquare * 2
		
		contentBitmapDrawable?.setDither(true)
        val bitmapDrawable = contentBitmapDrawable as BitmapDrawable?
        val bmp = bitmapDrawable?.bitmap

        if (bmp != null && !bmp.isRecycled) {
            // The target area for the original bmp is which center square?
            // + ======================================+
            // | # # #                                 |
            // | # # #                                 |
            // | # # #                                 |
            // | # # #                                 |
            // |                                       |
            // |                                       |
            // |                                       |
            // |                                       |
            // |                                       |
            // + ======================================+
            val desiredDim = diameter.toInt()
			val targetRect = Rect(0, 0, desiredDim, desiredDim)
            
            // The original area is the size of a square that will crop correctly the square in the
            // center.
			// Let's imagine that this image rect is 500x625 (it doesnt really matter),
			// our objective is to cut the center regardless of orientation, so the origin rect
			// must be the size of a 500x500 image centered in the middle
			val halfDim = bmp.width.coerceAtMost(bmp.height) / 2
			val halfWidth = bmp.width / 2
			val halfHeight = bmp.height / 2
			val originRect = Rect(
				halfWidth - halfDim,
				halfHeight - halfDim,
				halfWidth + halfDim,
				halfHeight + halfDim
			)
	
			// A non-positive diameter returns before allocating, leaving the bitmap uncropped
			// until onSizeChanged crops it.
			if (diameter <= 0) return
            
            // Now create a new bitmap from these rects...
            val edited = Bitmap.createBitmap(desiredDim, desiredDim, bmp.config!!)
            val canvas = Canvas(edited)
            // Paint alpha applies to bitmaps, so the border color's alpha, including a disabled
            // mask, also fades the cropped pixels.
            canvas.drawBitmap(bmp, originRect, targetRect, borderPaint)
            
            // Finally replace the old drawable with an edited one
            contentBitmapDrawable = BitmapDrawable(resources, edited)
        }
    }
	
	/**
	 * Performs a bounds analysis in order to know how much size [labelWidth], and [labelHeight]
	 * do occupy.
	 */
	fun measureLabel() {
		var labelBounds = Rect()
		labelText?.let {
			labelPaint.getTextBounds(it, 0, it.length, labelBounds)
		}
		labelWidth = labelBounds.width().toFloat()
		// The height comes from the text size, not the measured bounds, so it does not vary with
		// the glyphs.
		labelHeight = labelTextSize
		labelHalfHeight = labelHeight / 2
	}
	
	/**
	 * This can be called after you've made changes to content bitmap or stuff that needs to be
	 * automatically updated afterwards.
	 */
	fun refreshContent() {
		val padding = contentPadding
		if (hasContentDrawable() && padding != 0f) {
			val scale = radius
			// We cannot allow the scaling to go lower than 0
			val scaling = ((scale - padding) * 2 / (scale * 2)).coerceAtLeast(0f)
			if (scaling > 0) {
				contentScaled = true
				// Scales from the drawable as last set, so repeated calls do not shrink it again.
				unscaledContentDrawable?.let { contentDrawable = it }
				scaleContentBitmap(scaling)
			}
		} else if (hasContentBitmap() && contentPadding != 0f) {
			cropContentBitmap()
		}
		invalidate()
		requestLayout()
	}
	
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		
		// Store the canvas reference for usage anytime
		currentCanvas = canvas
		
		if (showGrid) {
			// Grid lines every 5dp across the area above the label.
			val gridSpacing = toPixels(5f, TypedValue.COMPLEX_UNIT_DIP).toInt()
			val top = paddingTop.toFloat()
			val left = paddingLeft.toFloat()
			val right = left + contentWidth
			val bottom = top + availableHeight
			
			var x = paddingLeft
			while (x < right) {
				currentCanvas?.drawLine(x.toFloat(), top, x.toFloat(), bottom, gridPaint)
				x += gridSpacing
			}
			
			var y = paddingTop
			while (y < bottom) {
				currentCanvas?.drawLine(left, y.toFloat(), right, y.toFloat(), gridPaint)
				y += gridSpacing
			}
		}
		
		if (hasLabel()) {
			val labelX = paddingLeft + contentWidth / 2
			// labelHalfHeight is half of labelHeight, so the baseline sits labelHeight / 4 above
			// the content bottom, e.g. 3px for a 12px label.
			val labelY =
				paddingTop + contentHeight - labelHeight / 2 + labelHalfHeight / 2
			
			val ellipsized = TextUtils.ellipsize(
				labelText,
				TextPaint(labelPaint),
				contentWidth,
				TextUtils.TruncateAt.END) as String
			currentCanvas?.drawText(ellipsized, labelX, labelY, labelPaint)
		}
		
		contentClipPath.reset()
		contentClipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
		// Saved before clipping so restore() lifts the circular clip; the border is drawn after it
		// because half its stroke lies outside the radius.
		currentCanvas?.save()
		currentCanvas?.clipPath(contentClipPath)
		currentCanvas?.drawCircle(centerX, centerY, radius, contentBackgroundPaint)
		
		// Draw the bmp if it exists
		if (hasContentBitmap()) {
			val size = radius * 2
			val startX = centerX - radius
			val startY = centerY - radius
			contentBitmapDrawable?.setDither(true)
			contentBitmapDrawable?.setBounds(
				startX.toInt(),
				startY.toInt(),
				(startX + size).toInt(),
				(startY + size).toInt())
			val bitmapToCheck = (contentBitmapDrawable as? BitmapDrawable)?.bitmap
			// Drawing a recycled bitmap throws, so such a bitmap is skipped; a drawable that is
			// not a BitmapDrawable is always drawn.
			if (contentBitmapDrawable !is BitmapDrawable || (bitmapToCheck != null && !bitmapToCheck.isRecycled)) {
				currentCanvas?.let { contentBitmapDrawable?.draw(it) }
			}
		}
		
		// Afterwards draw the drawable, since you can draw either a drawable or a bmp
		if (hasContentDrawable()) {
			var size = radius
			
			// Scale it down a bit when in edit mode, since if not it creates a large bitmap
			if (isInEditMode) {
				size -= contentPadding
			}
			
			val fullSize = size * 2
			val startX = centerX
			val startY = centerY - contentOffsetY
			val boundsLeft: Float
			val boundsTop: Float
			// For radius 20 and no offset: bottomAligned gives a 10px box at (cx - 5, cy + 10),
			// centeredTop a 20px box centered on the center, otherwise a 40px box covering the
			// circle.
			if (bottomAligned) {
				size /= 2
				boundsLeft = startX - size / 2
				boundsTop = startY + size
			} else if (centeredTop) {
				val halfSize = size / 2
				boundsLeft = startX - halfSize
				boundsTop = startY - halfSize
			} else {
				boundsTop = startY - size
				boundsLeft = startX - size
				size = fullSize
			}
			// As a color filter, SRC_ATOP paints the tint only over the drawable's opaque pixels,
			// while SRC_OUT paints it only where the drawable is transparent, so an active icon
			// shows as a cut-out inside tinted bounds.
			var mode: PorterDuff.Mode =
				if (cellState == CellState.ACTIVE) PorterDuff.Mode.SRC_OUT else PorterDuff.Mode.SRC_ATOP
			contentDrawable?.setBounds(
				boundsLeft.toInt(),
				boundsTop.toInt(),
				(boundsLeft + size).toInt(),
				(boundsTop + size).toInt()
			)
			var tempContentColor = if (cellState == CellState.ACTIVE) activeContentColor else contentColor
			if (cellState == CellState.DISABLED) {
				// MULTIPLY darkens the drawable's own pixels by the masked color instead of
				// replacing them.
				mode = PorterDuff.Mode.MULTIPLY
				tempContentColor = tempContentColor and disabledMask
			}
			when {
				// Edit mode always tints with SRC_ATOP, whatever the state.
				isInEditMode -> {
					contentDrawable?.setColorFilter(tempContentColor, PorterDuff.Mode.SRC_ATOP)
				}
				else -> {
					contentDrawable?.setColorFilter(tempContentColor, mode)
				}
			}
			
			currentCanvas?.let { contentDrawable?.draw(it) }
		}
		
		if (contentText != null) {
			val circleRadius = radius
			contentText?.let {
				textRect.setEmpty()
				contentPaint.getTextBounds(it, 0, it.length, textRect)
				// Baseline offset that centers the text bounds: with top -20 and height 24 it is
				// 8, so the text spans centerY - 12 to centerY + 12.
				val textYCenter = (-textRect.top).toFloat()
				val textHCenter = textYCenter - textRect.height().toFloat() / 2
				val originY = if (bottomAligned) centerY + circleRadius - textHCenter else centerY + textHCenter
				currentCanvas?.drawText(it, centerX, originY, contentPaint)
			}
		}
		
		// Drawn inside the clip, so the highlight covers the content circle but stays under the
		// border.
		if (pressed && highlightOnTouch) {
			currentCanvas?.drawCircle(centerX, centerY, radius, contentHighlightPaint)
		}
		
		currentCanvas?.restore()
		
		// Draw border on top of everything
		currentCanvas?.drawCircle(centerX, centerY, radius, borderPaint)
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Our actual desired size is 44 by 44, but we can change it to adjust for greater
		// text and the bottom label.
		// Also add padding and border width to ensure we're calculating the same bounds for
		// the canvas.
		var desiredWidth =
			(paddingLeft + toPixels(44f, TypedValue.COMPLEX_UNIT_DIP)
				.coerceAtLeast(labelWidth)
				.toInt() + paddingRight + borderWidth.toInt())
		var desiredHeight = (paddingTop +
			toPixels(44f, TypedValue.COMPLEX_UNIT_DIP).toInt() + paddingBottom +
			labelHeight.toInt() + extraBottom.toInt() + borderWidth.toInt())
		if (!isButton) {
			desiredWidth =
				(paddingLeft + toPixels(17f, TypedValue.COMPLEX_UNIT_DIP)
					.coerceAtLeast(labelWidth)
					.toInt() + paddingRight + borderWidth.toInt())
			desiredHeight = (paddingTop +
				toPixels(17f, TypedValue.COMPLEX_UNIT_DIP).toInt() +
				paddingBottom + labelHeight.toInt() + extraBottom.toInt() + borderWidth.toInt())
		}
		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)
		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)
		val width: Int = when (widthMode) {
			MeasureSpec.EXACTLY -> widthSize
			MeasureSpec.AT_MOST -> desiredWidth.coerceAtMost(widthSize)
			else -> desiredWidth.coerceAtLeast(widthSize)
		}
		val height: Int = when (heightMode) {
			MeasureSpec.EXACTLY -> heightSize
			MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSize)
			else -> desiredHeight
		}
		
		setMeasuredDimension(width, height)
	}
	
	override fun onRestoreInstanceState(state: Parcelable) {
		if (state !is SavedState) {
			super.onRestoreInstanceState(state)
			return
		}
		super.onRestoreInstanceState(state.superState)
		
		// stateRestored is never set to true in this class, so every SavedState is applied.
		if (!stateRestored) {
			stateRestored = false
			// Restores by ordinal, so reordering or inserting CellState entries changes what an
			// already saved state turns into; an ordinal outside the enum throws.
			cellState = CellState.values()[state.cellStateOrdinal]
			updatePaints()
			invalidate()
			requestLayout()
		}
	}
	
	override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState()
		return SavedState(superState).apply {
			cellStateOrdinal = this@CellView.cellState.ordinal
		}
	}
	
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		
		var labelBounds = Rect()
		if (hasLabel()) {
			labelText?.let {
				labelPaint.getTextBounds(it, 0, it.length, labelBounds)
			}
			labelHeight = labelTextSize
			labelWidth = labelBounds.width().toFloat()
			labelHalfHeight = labelHeight / 2
		}
		
		contentWidth = (width - paddingLeft - paddingRight).toFloat()
		contentHeight = height.toFloat() - paddingTop - paddingBottom
		val augmentedExtraBottom: Float = if (hasLabel()) labelTextSize else 0f
		availableHeight = contentHeight - augmentedExtraBottom - extraBottom
		// availableHeight already excludes the label, and the label size is taken off again here.
		// Example: 100x100 content, 12px label, no extraBottom, 2px border: availableHeight 88,
		// radius min(98, 74) / 2 = 37, centerY paddingTop + 37 + 7.
		var newRadiusIReallyMeantToUseJustTobeSureWeHaveASquare =
			(contentWidth - borderWidth).coerceAtMost(availableHeight - borderWidth - augmentedExtraBottom)
		newRadiusIReallyMeantToUseJustTobeSureWeHaveASquare /= 2
		radius = newRadiusIReallyMeantToUseJustTobeSureWeHaveASquare
		centerX = paddingLeft + contentWidth / 2
		centerY =
        paddingTop + radius + (
            borderWidth
        + augmentedExtraBottom)/2
		val padding = contentPadding
		val newRadius = radius
		if (hasContentDrawable() && padding != 0f) {
			// Same ratio as in refreshContent, (radius - padding) / radius, e.g. 0.75 for radius
			// 40 and padding 10.
			val minimum = ((newRadius - padding) * 2 / (newRadius * 2)).coerceAtLeast(0f)
			// Padding at or beyond the radius drops the content drawable; only setContentDrawable
			// brings one back.
			if (minimum <= 0) {
				contentDrawable = null
				return
			}
			// contentScaled keeps the scaling to a single pass, so later size changes do not
			// shrink the bitmap again.
			if (!contentScaled) {
				contentScaled = true
				if (isInEditMode) {
					// In edit mode the level (0..10000) carries the scale instead of a new bitmap.
					contentDrawable?.setLevel((10000 * minimum).toInt())
					return
				}
				scaleContentBitmap(minimum)
			}
			return
		}
		// Reached only when no padded content drawable was handled above; the bitmap is cropped
		// again on every size change.
		if (hasContentBitmap()) {
			cropContentBitmap()
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		
		// A null event goes straight to the default handling.
		if (event == null) return super.onTouchEvent(null)
		
		if (isButton && (isClickable || canToggleState)) {
			// A disabled cell returns false, so it neither consumes the gesture nor reaches super.
			if (cellState == CellState.DISABLED) return false
			
			val itemRect = Rect()
			val hitRect = Rect()
			
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					val xDiff = event.x - centerX
					val yDiff = event.y - centerY
					// Comparing squared distances avoids a square root; only a touch inside the
					// circle counts as a press, not the view's corners.
					pressed = yDiff * yDiff + xDiff * xDiff < radius * radius
					invalidate()
					requestLayout()
					return true
				}
				MotionEvent.ACTION_CANCEL -> pressed = false
				MotionEvent.ACTION_UP -> {
					if (pressed) {
						pressed = false
						// The state flips before performClick so click listeners read the new
						// state.
						if (canToggleState) {
							cellState = when (cellState) {
								CellState.ACTIVE -> CellState.INACTIVE
								CellState.INACTIVE -> CellState.ACTIVE
								CellState.DISABLED -> CellState.INACTIVE
							}
						}
						updatePaints()
						invalidate()
						requestLayout()
						performClick()
						return true
					}
				}
				MotionEvent.ACTION_MOVE ->
					if (pressed) {
						// getHitRect is in parent coordinates, so only its size is kept to build a
						// (0, 0, w, h) rect matching the event's local coordinates; the press ends
						// when the finger leaves the view's rectangle, not the circle.
						getHitRect(itemRect)
						hitRect.right = itemRect.width()
						hitRect.bottom = itemRect.height()
						pressed = hitRect.contains(event.x.toInt(), event.y.toInt())
					}
			}
			invalidate()
			requestLayout()
			return super.onTouchEvent(event)
		}
		
		return super.onTouchEvent(event)
	}
	
	fun setActiveBackgroundColor(color: Int) {
		activeBackgroundColor = color
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setActiveContentColor(color: Int) {
		activeContentColor = color
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setBorderColor(color: Int) {
		borderColor = color
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	/**
	 * Simply switch:
	 *
	 * If button is true, we're allowed to let the user press, set inactive, active, etc,
	 *
	 * Else we're like those "notification dots" that indicate whether there are unread notification
	 * but don't let the user switch attributes.
	 */
	fun setButton(isButton: Boolean) {
		this.isButton = isButton
	}
	
	fun setCanToggleState(canToggle: Boolean) {
		canToggleState = canToggle
	}
	
	fun setCellState(state: CellState) {
		cellState = state
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setContentBackgroundColor(color: Int) {
		contentBackgroundColor = color
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setContentBitmap(bitmap: Bitmap?) {
		if (bitmap != null) {
			contentBitmapDrawable = BitmapDrawable(resources, bitmap)
			cropContentBitmap()
		} else {
			contentBitmapDrawable = null
		}
		invalidate()
	}
	
	fun setContentColor(color: Int) {
		contentColor = color
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setContentDrawable(drawable: Drawable?) {
		contentDrawable = drawable
        fitContentDrawable()
		unscaledContentDrawable = contentDrawable
		refreshContent()
	}
	
	fun setContentPadding(paddingPx: Float) {
		contentPadding = paddingPx
		refreshContent()
	}
	
	fun setContentRes(drawableRes: Int) {
        val drawable = ContextDrawables.getDrawable(context, drawableRes)
		setContentBitmap(drawable?.let { it.toBitmap() })
	}
	
	fun setContentText(text: String?) {
		contentText = text
		invalidate()
		requestLayout()
	}
	
	fun setContentTextSizeAsPX(px: Float) {
		contentTextSize = px
		updatePaints()
		invalidate()
		requestLayout()
	}
	
	fun setIsButton(value: Boolean) {
		isButton = value
	}
	
	fun setLabelText(text: String?) {
		labelText = text
		measureLabel()
		invalidate()
		requestLayout()
	}
	
	class SavedState : BaseSavedState {
		var cellStateOrdinal: Int = 0
		
		constructor(superState: Parcelable?) : super(superState)
		
		/**
		 * Fields must be read in the order writeToParcel writes them.
		 */
		private constructor(parcel: Parcel) : super(parcel) {
			cellStateOrdinal = parcel.readInt()
		}
		
		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeInt(cellStateOrdinal)
		}
		
		companion object {
			@JvmField val CREATOR: Parcelable.Creator<SavedState> =
			object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(parcel: Parcel): SavedState {
					return SavedState(parcel)
				}
				
				override fun newArray(size: Int): Array<SavedState?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
