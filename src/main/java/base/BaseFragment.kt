package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.datecalculator.BR
import kotlin.reflect.KClass

/**
 * A fragment that inflates its layout through data binding and owns a view model of vmClass.
 * Subclasses do their view setup in onViewCreated(savedInstanceState) and call setupBinding()
 * there, so that the binding's clicks reach them.
 */
abstract class BaseFragment<VM : ViewModel>(@LayoutRes private val layoutId: Int, private val vmClass: KClass<VM>) : Fragment() {

    private var binding: ViewDataBinding? = null

    protected lateinit var viewModel: VM

    private var initialized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(vmClass.java)
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    open fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T? = binding as T?

    /**
     * Hands this fragment and its view model to the binding and binds at once.
     */
    fun setupBinding() {
        binding?.apply {
            setVariable(BR.fragment, this@BaseFragment)
            setVariable(BR.viewModel, viewModel)
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
    }

    fun isInitialized(): Boolean = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
