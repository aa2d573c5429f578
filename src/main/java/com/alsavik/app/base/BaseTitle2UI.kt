/*
 * Builds every such screen the same way. The binding class is read from the subclass's generic
 * type and inflated reflectively. A centred title TextView is stacked above the binding's root in
 * a vertical LinearLayout, and only then do the initView and initObservers hooks run.
 */
package com.alsavik.app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.alsavik.x.R
import com.blankj.utilcode.util.SizeUtils
import java.lang.reflect.ParameterizedType

/**
 * A screen with a title bar above the content of its view binding [VB], which is made through the
 * binding's static `inflate(LayoutInflater)`.
 */
abstract class BaseTitle2UI<VB : ViewBinding> : ComponentActivity() {
    lateinit var mViewBinding: VB
    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast only holds when the activity class itself extends BaseTitle2UI with a concrete
        // binding. A subclass of such an activity has a plain Class as its generic superclass and
        // fails here.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        val padding = SizeUtils.dp2px(12f)
        titleView = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(ContextCompat.getColor(this@BaseTitle2UI, R.color.cu))
            setPadding(padding, padding, padding, padding)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(mViewBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        })
        // The hooks run after setContentView, so they can use mViewBinding and setTitleText.
        // Calling setTitleText before onCreate hits the uninitialised lateinit titleView.
        initView()
        initObservers()
    }

    open fun initView() {}

    open fun initObservers() {}

    fun setTitleText(title: String) {
        titleView.text = title
    }
}
