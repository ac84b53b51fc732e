/*
 * Base Epoxy model that turns the plain view Epoxy hands it into a typed ViewBinding and forwards
 * bind and unbind to extension hooks on that binding. The binding class is read by reflection from
 * the subclass's generic superclass. Its static bind(View) is looked up once per model class and
 * cached in the shared bindMethodByClass map. Each view stores its binding in a tag, so later
 * binds reuse it.
 */
package com.vallelia.ajio.delegates

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.vallelia.ajio.R

/**
 * Extends the behavior of [androidx.viewbinding.ViewBinding] for [EpoxyModel]s.
 */
abstract class ViewBindingEpoxyModel<T : ViewBinding>(
    @LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    private val bindMethod by lazy {
        // Cache bind per class so we don't need to do a bunch of reflection inspection for every binding operation
        synchronized(bindMethodByClass) {
            var method = bindMethodByClass[javaClass]
            if (method == null) {
                val binderClass = findParameterizedSuperclass(javaClass)
                    .actualTypeArguments[0] as Class<*>

                method = binderClass.getDeclaredMethod("bind", View::class.java)
                    ?: error("The binder class ${javaClass.canonicalName} should have a method bind(View)")

                val previousMethod = bindMethodByClass.putIfAbsent(javaClass, method)
                if (previousMethod != null) method = previousMethod
            }
            return@lazy method
        }
    }

    override fun getDefaultLayout(): Int = layoutRes

    override fun bind(view: View) {
        view.getBinding().bind()
    }

    abstract fun T.bind()

    override fun unbind(view: View) {
        view.getBinding().unbind()
    }

    open fun T.unbind() {
    }

    fun View.getBinding(): T {
        // A view recycled from another model type may hold a different binding in this tag; the
        // safe cast then yields null, so a new one is made.
        var binding = this.getTag(R.id.epoxy_viewBinding) as? T

        if (binding == null) {
            // The receiver is null because bind(View) is called as a static method on the binding
            // class.
            binding = bindMethod.invoke(null, this) as T
            this.setTag(R.id.epoxy_viewBinding, binding)
        }

        return binding
    }
}
