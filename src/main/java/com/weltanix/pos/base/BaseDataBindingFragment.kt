/*
 * Fragment version of the data-binding base: it inflates the binding named by the first generic
 * argument through reflection, ties it to the view lifecycle and hands setup to the subclass.
 * onCreateView creates the binding and returns its root. onViewCreated then calls initView,
 * initData and initListener in that order, so those hooks see a created view. onDestroyView
 * unbinds before the view is torn down. The CustomAdapt overrides make AutoSize scale by width,
 * using the design-width integer resource.
 */
package com.weltanix.pos.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.weltanix.pos.R
import com.weltanix.pos.ui.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseDataBindingFragment<VB : ViewDataBinding> : Fragment(), CustomAdapt {

    /**
     * Reassigned on every onCreateView, so it always holds the binding of the most recent view;
     * after onDestroyView it still points at the unbound old one.
     */
    lateinit var binding: VB
        protected set

    /**
     * requireActivity throws if the fragment is not attached, so the first access must happen
     * while attached.
     */
    val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // 绑定 Fragment 的 viewLifecycleOwner，视图销毁后不再接收 LiveData 更新
        binding = getDataBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        // The flag lives on the root view, so it applies only while this view is on screen.
        binding.root.keepScreenOn = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    //通过反射将类的泛型的第一个类实例化成正式的类
    private fun getDataBinding(): VB {
        //获取需要生成的ViewBinding的泛型所在类
        //这里拿到的是 BaseDataBindingFragment<>
        var type = javaClass.genericSuperclass
        //返回所有成员的泛型类数组，这里只需拿个一个泛型即 VB 所以拿[0]，再将该恶搞成正式类进行获取类的写法
        var vbClass = ((type as ParameterizedType).actualTypeArguments[0]) as Class<VB>
        //vbClass下有很多变量，函数之类，现在要找到参数为 LayoutInflater 的 inflate 函数
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        //反射执行目标函数,inflate是静态函数，所以不需要传入实例对象
        val vb = method.invoke(null, layoutInflater)
        // inflate is called without the container, so the root is created detached and the
        // fragment manager attaches it after onCreateView returns.
        return vb as VB
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    override fun onDestroyView() {
        // Unbinding before super stops the binding from reacting to further data changes once its
        // view is being destroyed.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * 所有继承 [BaseDataBindingFragment] 类都是基于宽度的
     *
     * @return [Boolean]
     */
    override fun isBaseOnWidth() = true

    /**
     * 使用 [CustomAdapt] 类统一指定适配尺寸
     *
     * @return [Float]
     */
    override fun getSizeInDp(): Float {
        return resources.getInteger(R.integer.design_width_in_dp).toFloat()
    }

}
