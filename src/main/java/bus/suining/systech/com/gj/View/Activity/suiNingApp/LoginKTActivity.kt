/*
 * Hosts the two login pages, password then SMS code, in a ViewPager2 with swiping turned off, so
 * pages change only through the two tab clicks. While a page change animates, the scroll callback
 * shifts the highlight from one ColorTrackView tab to the other in proportion to the offset.
 * `onCreate` runs `setupTabs` before `setupPageListener`, so `trackViews` is already filled when
 * scroll callbacks begin, and it sets the adapter last.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import bus.suining.systech.com.gj.View.Activity.suiNingApp.base.BaseKtActivity
import bus.suining.systech.com.gj.binding.LoginTabsBinding
import bus.suining.systech.com.gj.login.ui.PasswordLoginItem
import bus.suining.systech.com.gj.login.ui.SmsCodeLoginItem
import bus.suining.systech.com.gj.ui.view.ColorTrackView

class LoginKTActivity : BaseKtActivity<LoginTabsBinding>() {
    private lateinit var loginAdapter: LoginAdapter
    /**
     * Has one slot per page, indexed by page position; `onPageScrolled` reads slots `position` and
     * `position + 1`.
     */
    private val trackViews = arrayOfNulls<ColorTrackView>(2)

    private fun setupAdapter() {
        loginAdapter = LoginAdapter(
            listOf(
                PasswordLoginItem(),
                SmsCodeLoginItem()
            )
        )
        with(binding.pager) {
            adapter = loginAdapter
        }
    }

    private fun setupPageListener() {
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Moves the tab colour from the current tab to the next one while swiping
                    if (positionOffset > 0) {
                        // Example: swiping from page 0 at offset 0.3 leaves tab 0 at progress 0.7
                        // with direction 1 and moves tab 1 to 0.3 with direction 0.
                        trackViews[position]?.apply {
                            mDirection = 1
                            setProgress(1 - positionOffset)
                        }
                        trackViews[position + 1]?.apply {
                            mDirection = 0
                            setProgress(positionOffset)
                        }

                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })

        binding.backText.setOnClickListener {
            finish()
        }
    }

    private fun setupTabs() {
        trackViews[0] = binding.tab01
        trackViews[1] = binding.tab02
        binding.tab01.setOnClickListener {
            // Setting `currentItem` this way animates the change, which is what fires
            // `onPageScrolled` while user swiping is off.
            binding.pager.currentItem = 0
        }
        binding.tab02.setOnClickListener {
            binding.pager.currentItem = 1
        }
        binding.pager.isUserInputEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerActivity(this)

        setupTabs()

        setupPageListener()

        setupAdapter()
    }

    override fun createBinding(): LoginTabsBinding {
        return LoginTabsBinding.inflate(layoutInflater)
    }
}
