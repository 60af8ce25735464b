/*
 * Activity base for plain view binding: it inflates the binding named by the first generic
 * argument through reflection, installs its root and runs the subclass hooks. onCreate calls
 * onCreateViewBefore before the binding exists, then initView, initData and initListener after
 * setContentView. The CustomAdapt overrides make AutoSize scale by width, using the design-width
 * integer resource.
 */
package com.weltanix.pos.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.weltanix.lib_base.base.BaseActivity
import com.weltanix.pos.R
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity(), CustomAdapt {

    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding is created, so code here that reads binding throws.
        onCreateViewBefore()
        binding = getViewBinding()
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    abstract fun onCreateViewBefore()

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    //通过反射将类的泛型的第一个类实例化成正式的类
    private fun getViewBinding(): VB {
        //获取需要生成的ViewBinding的泛型所在类
        //这里拿到的是 BaseViewBindingActivity<>
        var type = javaClass.genericSuperclass
        //返回所有成员的泛型类数组，这里只需拿个一个泛型即 VB 所以拿[0]，再将该恶搞成正式类进行获取类的写法
        var vbClass = ((type as ParameterizedType).actualTypeArguments[0]) as Class<VB>
        //vbClass下有很多变量，函数之类，现在要找到参数为 LayoutInflater 的 inflate 函数
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        //反射执行目标函数,inflate是静态函数，所以不需要传入实例对象
        val vb = method.invoke(null, layoutInflater)

        // The subclass must extend this class directly with a concrete binding type, or the
        // ParameterizedType cast fails.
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
