package com.mivirel.orbitsmarthome.shared

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound from its view on first read and dropped when the view is
 * destroyed (through [ViewLifecycleObserver]), so the next view gets a binding of its own.
 */
class FragmentViewBinding<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T>,
    ObserverHost, ObserverHost.Delegate {

    override val delegate: ObserverHost.Delegate get() = this
    override var binding: ViewBinding? = null
    override val onViewDestroyed: ((ViewBinding) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        (binding as T?)?.let { return it }
        val bound = bind(thisRef.requireView())
        binding = bound
        thisRef.viewLifecycleOwner.lifecycle.addObserver(ViewLifecycleObserver(this))
        return bound
    }
}

/** `val binding by viewBinding(XBinding::bind)`: the binding of the fragment's view. */
fun <T : ViewBinding> viewBinding(bind: (View) -> T) = FragmentViewBinding(bind)

/** The same, naming the fragment whose view it binds. */
@Suppress("UNUSED_PARAMETER")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = FragmentViewBinding(bind)
