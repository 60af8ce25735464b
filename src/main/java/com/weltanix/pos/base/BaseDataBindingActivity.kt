/*
 * Base activity that builds its data binding by reflection from the first generic argument, wires
 * the binding to the screen and hands setup to the subclass. onCreate inflates the binding, keeps
 * the screen on, makes this activity the binding's lifecycle owner, sets the root as content, then
 * calls initView, initData and initListener in that order. The CustomAdapt overrides make AutoSize
 * scale by width, using the design-width integer resource.
 */
package com.weltanix.pos.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.weltanix.lib_base.base.BaseActivity
import com.weltanix.pos.R
import com.weltanix.pos.ui.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseDataBindingActivity<VB : ViewDataBinding> : BaseActivity(), CustomAdapt {

    /**
     * Lazy, so the dialog is built on first access only and activities that never show it never
     * create it.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    //魔法类：使用反射运行的类，泛型的第一个范型类
    lateinit var binding: VB
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must extend this class directly with a concrete binding type; otherwise
        // genericSuperclass is not a ParameterizedType and the cast inside getDataBinding throws.
        binding = getDataBinding()
        //保持屏幕为亮屏
        binding.root.keepScreenOn = true
        // With a lifecycle owner set, LiveData used in layout expressions is observed and pushes
        // updates into the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The hooks run after setContentView, so views reached through binding are already in the
        // window.
        initView()
        initData()
        initListener()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    //通过反射将类的泛型的第一个类实例化成正式的类
    private fun getDataBinding(): VB {
        //获取需要生成的ViewBinding的泛型所在类
        //这里拿到的是 BaseDataBindingActivity<>
        var type = javaClass.genericSuperclass
        //返回所有成员的泛型类数组，这里只需拿个一个泛型即 VB 所以拿[0]，再将该恶搞成正式类进行获取类的写法
        var vbClass = ((type as ParameterizedType).actualTypeArguments[0]) as Class<VB>
        //vbClass下有很多变量，函数之类，现在要找到参数为 LayoutInflater 的 inflate 函数
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        //反射执行目标函数,inflate是静态函数，所以不需要传入实例对象
        val vb = method.invoke(null, layoutInflater)

        // The unchecked cast holds because the invoked static inflate returns an instance of the
        // same generated class.
        return vb as VB
    }

    /**
     * 所有继承 [BaseActivity] 类都是基于宽度的
     *
     * @return [Boolean]
     */
    override fun isBaseOnWidth() = true

    /**
     * 使用 [CustomAdapt] 类统一指定适配尺寸
     *
     * @return [Float]
     */
    override fun getSizeInDp() =
        resources.getInteger(R.integer.design_width_in_dp).toFloat()

}
