package com.mivirel.orbitsmarthome.shared.views

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A pager of plain views: [createPage] makes each page, which is added to the pager and removed when it leaves. */
abstract class ViewPagerAdapter : PagerAdapter() {

    abstract fun createPage(container: ViewGroup, position: Int): View

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        createPage(container, position).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
