/*
 * Draws six circles in a row whose radii swell as an animated position sweeps past them, looping
 * until told to finish. Both constructors start a looping ValueAnimator whose update listener
 * stores the position and invalidates. onDraw reads that position together with the sizes computed
 * in onSizeChanged. Setting finishAfterCycle makes the next repeat drop repeatCount to zero so the
 * end callback notifies the stop listener; otherwise an ended animation posts an
 * AnimationRestarter. Detaching removes the listeners and cancels the animator.
 */
package com.mivirel.orbitsmarthome.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.PowerManager
import android.provider.Settings
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.mivirel.orbitsmarthome.R
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.common.startup.AnimationRestarter
import java.lang.ref.WeakReference
import java.util.Objects
import kotlin.math.abs
import kotlin.math.pow

/**
 * The type Loading circles view.
 */
class LoadingCirclesView : View {

    private var centerY = 0

    private var circleRadius = 0f

    private lateinit var mAnimatorReference: WeakReference<ValueAnimator>

    private var doAfterAnimation: StopListener? = null

    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var finishAfterCycle = false

    //region animation variables
    private var animatedPosition = DEFAULT_STATE.toFloat()
    private var firstCenterX = 0
    private var cellWidth = 0
    //endregion

    companion object {
        const val DEFAULT_STATE = 0
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        startLoopAnimation()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        startLoopAnimation()
    }

    /**
     * Returns false in power-save mode or when either the global animator or the transition scale
     * is zero; a missing setting counts as 1.
     */
    fun canAnimate(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isPowerSaveMode) return false
        val res = context.contentResolver
        return Settings.Global.getFloat(res, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f &&
                Settings.Global.getFloat(res, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f) != 0f
    }

    fun startLoopAnimation() {
        paint.color = ColorResolver.getColor(context, R.color.white)

        // The range -3 to 8 lets the peak start and end three cells outside circles 0..5, so each
        // sweep enters and leaves with every circle near its base size.
        val animator = ValueAnimator.ofFloat(0f - 3, 5f + 3)
        // Only a weak reference is kept; onAnimationRepeat and onDetachedFromWindow reach the
        // animator through it.
        mAnimatorReference = WeakReference(animator)
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000

        animator.addUpdateListener {
            animatedPosition = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //do nothing
            }

            // onAnimationEnd only runs once repeatCount has been cut, because repeatCount is
            // otherwise INFINITE.
            override fun onAnimationEnd(animation: Animator) {
                // A finished last cycle, or an animation that cannot run, tells the stop listener.
                if (finishAfterCycle || !canAnimate()) doAfterAnimation?.onLoadingStopped()
                else post(AnimationRestarter(this@LoadingCirclesView))
            }

            override fun onAnimationCancel(animation: Animator) {
                //do nothing
            }

            // Setting repeatCount to zero during a repeat makes the current cycle the last, which
            // leads to onAnimationEnd and the stop listener.
            override fun onAnimationRepeat(animation: Animator) {
                if (finishAfterCycle) {
                    val localAnimator = mAnimatorReference.get()
                    if (Objects.nonNull(localAnimator)) {
                        localAnimator?.repeatCount = 0
                    }
                }
            }
        })
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Listeners are removed before cancel, so the cancel cannot reach onAnimationEnd and
        // trigger a restart or a stop callback after detach.
        mAnimatorReference.get()?.removeAllListeners()
        mAnimatorReference.get()?.removeAllUpdateListeners()
        mAnimatorReference.get()?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0..5) {
            // Determine the scale of each circle based on their position
            val dist = abs((animatedPosition - i))
            // The scale is 1.5 / 2^dist + 1. At dist 0 it is 2.5, at dist 1 it is 1.75, at dist 2
            // it is 1.375, and it tends to 1 farther away.
            val animScale = (1.5f / 2.0.pow(dist.toDouble()) + 1)
            val animRadius = (circleRadius * animScale).toFloat()
            canvas.drawCircle(
                /* cx = */ firstCenterX + cellWidth * i.toFloat(),
                /* cy = */ centerY.toFloat(),
                /* radius = */ animRadius,
                /* paint = */ paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The width is split into six cells, with circle centres half a cell in; for w = 600 the
        // centres are 50, 150 … 550.
        cellWidth = w / 6
        firstCenterX = cellWidth / 2
        centerY = h / 2
        // The radius is based on the smaller of cellWidth and h, so the 2.5x peak fits; for
        // cellWidth 100 at density 1 it is 50 / 2.5 - 1.25 = 18.75.
        circleRadius = if (cellWidth < h) {
            cellWidth / 2 / 2.5f - DimensionUtils.toPixels(resources, 5f, TypedValue.COMPLEX_UNIT_DIP) / 4
        } else {
            h / 2 / 2.5f - DimensionUtils.toPixels(resources, 5f, TypedValue.COMPLEX_UNIT_DIP) / 4
        }
    }

    fun setStopListener(listener: StopListener?) {
        this.doAfterAnimation = listener
    }

    /**
     * As a fun interface, it can be passed to setStopListener as a lambda.
     */
    fun interface StopListener {
        fun onLoadingStopped()
    }

}
