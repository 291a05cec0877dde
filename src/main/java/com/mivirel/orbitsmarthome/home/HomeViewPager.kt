package com.mivirel.orbitsmarthome.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for the home screen that ignores all touch input, so pages
 * are only changed from code and touches go to the page contents.
 */
class HomeViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Never intercepting and never consuming touches keeps swipes from starting a page change and
     * leaves every gesture to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
