/*
 * Base activity for screens built on ViewBinding. The subclass's `createBinding` runs lazily, on
 * the first read of `binding`, so it runs only once. `onCreate` sets that root as the content
 * view, then on API 19+ sets `FLAG_LAYOUT_NO_LIMITS` so the layout can extend past the screen
 * limits.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp.base

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import bus.suining.systech.com.gj.View.Activity.BaseAcitivty

abstract class BaseKtActivity<T : ViewBinding> : BaseAcitivty() {

    private val bindingDelegate = lazy {
        createBinding()
    }

    /**
     * Every read after the first returns the same binding instance.
     */
    val binding: T by bindingDelegate

    abstract fun createBinding(): T

    @Suppress("NOTHING_TO_INLINE", "DEPRECATION")
    protected fun enableFullscreenLayout() {
        if (Build.VERSION.SDK_INT >= 19) {

            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableFullscreenLayout()
    }
}
