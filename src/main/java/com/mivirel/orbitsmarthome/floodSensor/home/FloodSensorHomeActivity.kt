/*
 * Hosts the flood sensor home screen: a bottom navigation bar swaps tab fragments in the pager
 * container, and detail, timer, summary and agreement screens are stacked above them in the frame
 * layout with back stack entries. Tab fragments always use the tag "FSHome". When the back stack
 * empties, onBackStackChanged finds that tab and refreshes it. onBackPressed checks the overlay
 * tags in a fixed order before it falls back to the tabs. Lifecycle callbacks keep Model's
 * background flags and the ActivityTracker listener list in step with visibility, and agreement
 * results either reconfirm the account terms or lead to account deletion and a return to the
 * splash screen.
 */
package com.mivirel.orbitsmarthome.floodSensor.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ActivityFloodSensorHomeBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.onboarding.pairing.OnboardingActivity
import com.mivirel.orbitsmarthome.splash.SplashScreenActivity
import app.core.base.ui.BaseActivity
import app.shared.core.base.BuildConfig
import com.mivirel.orbitsmarthome.shared.DeviceDetailsFragment as DeviceSummaryFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import com.mivirel.orbitsmarthome.home.HomeFragment
import app.shared.core.dashboard.RefreshListener
import com.mivirel.orbitsmarthome.onboarding.device.TimerFragment
import orbit.smart.home.onboarding.fragments.agreements.AgreementFragment as AgreementsFragment
import app.shared.core.device.timer.agreements.listener.AlertListener
import app.shared.core.device.timer.program.ProgramTypeListener
import app.shared.core.flood.alerts.AlertsFragment
import app.shared.core.flood.details.FloodSensorDetailsFragment
import app.shared.core.flood.home.RefreshableFragment
import app.shared.core.flood.summary.FloodSensorSummaryFragment
import app.core.shared.model.AgreementInfo
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.model.DeviceScreenFactory
import shared.app.core.model.FragmentFactory
import app.core.shared.model.Model
import app.core.shared.model.PostalCode
import app.shared.core.model.tracking.ActivityListener
import app.shared.core.model.tracking.ActivityTracker
import com.mivirel.orbitsmarthome.settings.AccountFragment
import com.mivirel.orbitsmarthome.settings.SettingsFragment as BhyveFragment
import app.shared.core.settings.navigation.onboarding.OnboardingListener
import app.shared.core.settings.navigation.screens.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode

/**
 * Acts as the navigator, listener and callback target for the fragments it hosts, so most
 * overrides are entry points called from those fragments rather than from this class.
 */
class FloodSensorHomeActivity : BaseActivity(),
    FragmentNavigator,
    TimerFragment.TimerListener,
    BhyveFragment.BhyveListener,
    OnboardingListener,
    FragmentManager.OnBackStackChangedListener,
    ProgramTypeListener,
    AlertListener,
    ActivityListener,
    RefreshListener {

    /**
     * The binding is inflated on first access without synchronization. That first access is
     * setContentView in onCreate, on the main thread.
     */
    val binding: ActivityFloodSensorHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFloodSensorHomeBinding.inflate(layoutInflater)
    }
    private var alertHelper: AlertDialogBuilder? = null
    private var stateSaved = false
    /**
     * Read once in onCreate to pick the starting tab from the companion constants; any value other
     * than ALERTS or BHYVE falls back to the home item.
     */
    private var selectedTab = HOME
    /**
     * Stored only so that callers of the navigator interface can read back what they set through
     * setSavedArguments.
     */
    private var savedArguments: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.fsBottomNavigation.apply {
            // The listener is installed before selectedItemId is assigned below, so that
            // assignment runs this listener and loads the first tab fragment.
            setOnNavigationItemSelectedListener {
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                val fragment = getFragmentFromTag(tag = it.itemId)
                // Every tab shares the tag "FSHome", so onBackStackChanged can find whichever tab
                // is showing. Tab switches are not added to the back stack, so back never steps
                // through earlier tabs.
                ft.replace(R.id.home_flood_sensor_pager, fragment, "FSHome")
                ft.commit()

                true
            }
            when (selectedTab) {
                ALERTS -> R.id.page_fs_alerts
                BHYVE -> R.id.page_fs_bhyve
                HOME -> R.id.page_fs_home
                else -> R.id.page_fs_home
            }.let {
                selectedItemId = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the account is flagged as in the background while the activity is
        // paused and cleared again on resume.
        Model.appInBackground(Model.getInstance().account, true)
    }

    override fun onResume() {
        super.onResume()
        Model.getInstance().inBackground = false
        // Devices are reloaded on every resume, so data changed while the app was away shows up
        // when it returns.
        Model.getInstance().loadDevices(null, true)
        Model.appInBackground(Model.getInstance().account, false)
    }

    override fun onStart() {
        super.onStart()
        // Registration here is undone in onStop, so the tracker and the back stack listener only
        // see this activity while it is started.
        ActivityTracker.listeners.add(this)

        val fragmentManager = supportFragmentManager
        fragmentManager.addOnBackStackChangedListener(this)

        // A Class passed under "fragment_navigation_link" chooses the tab: AlertsFragment selects
        // alerts, BhyveFragment selects that tab, and any other class selects home. Setting
        // selectedItemId runs the navigation listener, which replaces the tab fragment.
        intent?.let {
            (it.getSerializableExtra("fragment_navigation_link") as? Class<*>)?.let { nav ->
                binding.fsBottomNavigation.selectedItemId = when (nav) {
                    AlertsFragment::class.java -> R.id.page_fs_alerts
                    BhyveFragment::class.java -> R.id.page_fs_bhyve
                    else -> R.id.page_fs_home
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ActivityTracker.listeners.remove(this)

        val fragmentManager = supportFragmentManager
        fragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun setSavedArguments(savedArguments: Bundle?) {
        this.savedArguments = savedArguments
    }

    override fun getSavedArguments(): Bundle? {
        return savedArguments
    }

    override fun onDeviceSelected(deviceId: String?) {
    }

    override fun showAgreements(titleString: Int, vararg htmlString: Int) {
        // The agreement screen is added on top of the current content rather than replacing it.
        // Its back stack entry "AGREEMENTS" lets back pop it.
        val fragment = AgreementsFragment.newInstance(titleString, *htmlString)
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()

        // The arguments are enter, exit, popEnter and popExit. The zeros mean the screen
        // underneath does not animate, so only the agreement slides up on entry and down on pop.
        transaction.setCustomAnimations(
            R.anim.slide_in_bottom,
            0,
            0,
            R.anim.slide_out_bottom
        )

        transaction.add(
            R.id.home_flood_sensor_frame_layout,
            fragment,
            "AGREEMENTS"
        )
        transaction.addToBackStack("AGREEMENTS")
        // Committing with possible state loss lets this run even after the activity has saved its
        // state, at the cost of the transaction being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun updateTimerPostalCode(timerID: String?, postalCode: PostalCode?) {
        // Returns silently for an unknown timer ID. Otherwise the postal code is written to the
        // cached device before updateDevice sends it.
        val device = Model.getInstance().getDeviceById(timerID) ?: return
        device.postalCode = postalCode
        Model.getInstance().updateDevice(device, null)
        // Forces any queued fragment transactions to run now instead of on a later main thread
        // pass.
        supportFragmentManager.executePendingTransactions()
    }

    override fun showNoNetworkAndExit() {
        // A destroyed activity returns without showing the toast or navigating. Otherwise the
        // toast is posted and the splash screen replaces this activity.
        if (!isDestroyed) {
            runOnUiThread {
                Toast.makeText(applicationContext, R.string.no_network_connected, Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            return
        }
        val intent = Intent(this, SplashScreenActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onNetworkChanged(connected: Boolean) {
        // The connected flag is ignored; any network change is handled as a back press, so the
        // override rules in onBackPressed apply.
        onBackPressed()
    }

    override fun openTimerFragment(timerID: String) {
        val timerSettings = TimerFragment()
        val args = Bundle()
        args.putString(TimerFragment.DEVICE_ID_KEY, timerID)
        // The flag tells the timer screen to hide its next button when opened from here rather
        // than from onboarding.
        args.putBoolean("HIDE_NEXT_BUTTON", true)
        timerSettings.arguments = args
        showFragment(timerSettings)
    }

    override fun openTimerSummary(timerID: String?) {
        // The summary opens only when the ID resolves to a known timer or device. An unknown or
        // null ID does nothing.
        if (Model.getInstance().getTimerById(timerID) != null || Model.getInstance().getDeviceById(timerID) != null) {
            showFragment(DeviceSummaryFragment.newInstance(timerID))
        }
    }

    override fun showFragment(fragment: Fragment?) {
        // A null fragment is ignored. Others go under the "settings" tag, which onBackPressed
        // later looks up to route back presses to timer or account screens.
        fragment?.let {
            replaceFragment(it, "settings", true)
        }
    }

    override fun onBackStackChanged() {
        val fragmentManager = supportFragmentManager
        // Refreshing waits until every overlay is popped, so the tab fragment refreshes only when
        // it becomes visible again, and only if it implements RefreshableFragment.
        if (fragmentManager.backStackEntryCount != 0) {
            return
        }
        val frag = supportFragmentManager.findFragmentByTag("FSHome")
        (frag as? RefreshableFragment)?.refresh()
    }

    override fun goToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun handleOption(
        option: Int,
        deviceId: String?,
        station: Int
    ) {
        val nextFrag = when (option) {
            // ONBOARDING sends the device back through onboarding instead of opening a screen
            DeviceScreenFactory.ONBOARDING -> {
                if (!isDestroyed) {
                    runOnUiThread { startOnboarding(this, deviceId) }
                }
                null
            }
            else -> {
                FragmentFactory.getNewProgramTypeFragment(
                    option,
                    deviceId,
                    station
                )
            }
        }
        // Nothing is shown once the activity is destroyed. The ONBOARDING branch yields null, so
        // it never reaches this step.
        if (nextFrag != null && !isDestroyed) {
            // A details fragment from the factory is discarded and rebuilt by
            // showFloodSensorDetails, which puts the device ID into its arguments. With a null
            // deviceId the factory's fragment is shown as is.
            if (nextFrag is FloodSensorDetailsFragment && deviceId != null) {
                showFloodSensorDetails(floodSensorID = deviceId)
            } else {
                showFragment(nextFrag)
            }
        }

    }

    /**
     * Uses a plain commit, which throws if called after the activity has saved its state, unlike
     * showFragment.
     */
    fun showFloodSensorDetails(floodSensorID: String) {
        val fragment = FloodSensorDetailsFragment()
        val args = Bundle()
        args.putString("Flood_Sensor_Device_Id", floodSensorID)
        fragment.arguments = args
        replaceFragment(fragment, "flood_sensor_details", false)
    }

    fun showFloodSensorSummary(floodSensorID: String) {
        val fragment = FloodSensorSummaryFragment()
        val args = Bundle()
        args.putString("Flood_Sensor_Device_Id", floodSensorID)
        fragment.arguments = args
        replaceFragment(fragment, "flood_sensor_summary", false)
    }

    /**
     * The back stack entry name equals the tag, so each screen can be found again by
     * findFragmentByTag in onBackPressed. The animations slide new screens in from the right and
     * reverse on pop.
     */
    fun replaceFragment(fragment: Fragment, tag: String, commitAllowingStateLoss: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        ft.replace(R.id.home_flood_sensor_frame_layout, fragment, tag)
        ft.addToBackStack(tag)
        if (commitAllowingStateLoss) {
            ft.commitAllowingStateLoss()
        } else ft.commit()
    }

    fun setAlertBadge(show: Boolean) {
        if (show) {
            // getOrCreateBadge reuses an existing badge, so repeated calls with true do not stack
            // badges; false removes it entirely.
            val badge = binding.fsBottomNavigation.getOrCreateBadge(R.id.page_fs_alerts)
            badge.backgroundColor = ColorResolver.getColor(this, R.color.ic_notification_fill_color)
        } else
            binding.fsBottomNavigation.removeBadge(R.id.page_fs_alerts)
    }

    /**
     * Back is routed in order: flood sensor details, then summary, then whatever sits under the
     * "settings" tag, then the tab fragments. The first match that returns ends the handling.
     */
    override fun onBackPressed() {
        val detailFragment =
            supportFragmentManager.findFragmentByTag("flood_sensor_details")
        val summaryFragment =
            supportFragmentManager.findFragmentByTag("flood_sensor_summary")
        val timerFragment =
            supportFragmentManager.findFragmentByTag("settings")
        var bhyveHomeFragment: BhyveFragment? = null
        var alertHomeFragment: AlertsFragment? = null
        // Tab fragments carry the shared "FSHome" tag, so they are found by type across every
        // fragment in the manager.
        supportFragmentManager.fragments.forEach {
            if (it is BhyveFragment) {
                bhyveHomeFragment = it
            } else if (it is AlertsFragment) {
                alertHomeFragment = it
            }
        }
        (detailFragment as? FloodSensorDetailsFragment)?.let {
            // The details screen may consume back itself, for example to step within its own flow,
            // before the activity pops it.
            if (it.canHandleBack()) {
                it.handleBack()
            } else {
                super.onBackPressed()
            }
            // Hiding the keyboard needs only a window token, so any view in the window works; the
            // pager view is used when it exists.
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            findViewById<View>(R.id.home_flood_sensor_pager)?.let { view ->
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return
        }

        (summaryFragment as? FloodSensorSummaryFragment)?.let {
            if (it.canHandleBack())
                it.handleBack()
            else
                super.onBackPressed()
            return
        }

        // An account screen under the "settings" tag sends its agreement state before leaving. The
        // callback refreshes the tab through onBackStackChanged, and control then falls through to
        // the normal pop.
        if (timerFragment is AccountFragment) {
            val model = Model.getInstance()
            model.acceptAgreement(this, timerFragment.getAgreementInfo(), Model.ResultCallback { _, _ -> onBackStackChanged() })
        }

        // A timer screen handles back entirely on its own, and the activity does not pop anything.
        if (timerFragment is TimerFragment) {
            timerFragment.handleBackPressed()
            return
        } else if ((bhyveHomeFragment != null && bhyveHomeFragment!!.isVisible && timerFragment == null)
            || (alertHomeFragment != null && alertHomeFragment!!.isVisible)) {
            // On the alerts tab, or on the BhyveFragment tab with no "settings" overlay, the first
            // back press returns to the home tab. A back press on the home tab leaves through the
            // default handling.
            if (binding.fsBottomNavigation.selectedItemId != R.id.page_fs_home) {
                binding.fsBottomNavigation.selectedItemId = R.id.page_fs_home
                return
            }
        }
        super.onBackPressed()
    }


    /**
     * Maps a bottom navigation item ID to a fresh tab fragment. A null or unknown ID gets the home
     * fragment.
     */
    private fun getFragmentFromTag(tag: Int?) =
        when (tag) {
            R.id.page_fs_alerts -> AlertsFragment.newInstance()
            R.id.page_fs_bhyve -> BhyveFragment.newInstance()
            R.id.page_fs_home -> HomeFragment.newInstance(false)
            else -> HomeFragment.newInstance(false)
        }


    override fun onRefresh() {

    }

    override fun onAgreementResult(accepted: Boolean) {
        // On acceptance both agreement fields are set to TERMS_NEED_RECONFIRM and sent with no
        // callback, and the agreement screen is popped right away without waiting for the result.
        if (accepted) {
            Model.getInstance().getAccount()?.apply {
                this.termsAccepted = AgreementInfo.TERMS_NEED_RECONFIRM
                this.gdprAccepted = AgreementInfo.TERMS_NEED_RECONFIRM
                Model.getInstance().acceptAgreement(
                    this@FloodSensorHomeActivity,
                    this,
                    null)
            }
            super.onBackPressed()
        } else {
            // When the build allows it, the account is deleted only if the user taps the delete
            // button. Otherwise deletion starts at once, and the dialog only confirms it and
            // returns to the splash screen.
            if (BuildConfig.isAllowToDeleteAccount()) {
                Toast.makeText(
                    this,
                    "Account not actually deleted but it will be in non-alpha builds",
                    Toast.LENGTH_LONG
                ).show()
                val alertDialogBuilder = AlertDialogBuilder(
                    this@FloodSensorHomeActivity,
                    "RejectedAgreements",
                    "Input",
                    "no_agree_GDPR_EULA"
                )
                // The dialog cannot be dismissed by touching outside it, so the user must pick one
                // of its buttons.
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setTitle(R.string.account_deleted)
                alertDialogBuilder.setMessage(R.string.account_deleted_message)
                alertDialogBuilder.addButton(
                    R.string.okay,
                    null
                )
                    .addButton(R.string.delete_account, { v: View? ->
                        Model.getInstance().deleteAccount(
                            this,
                            Model.getInstance().account,
                            Model.ResultCallback { result, account ->
                                val intent = Intent(
                                    this@FloodSensorHomeActivity,
                                    SplashScreenActivity::class.java
                                )
                                // The result and account are ignored, so the splash screen opens
                                // whether or not the deletion succeeded.
                                startActivity(intent)
                                finish()
                            }
                        )
                    }).show()
            } else {
                Model.getInstance().deleteAccount(
                    this,
                    Model.getInstance().account,
                    Model.ResultCallback { result, account ->
                        val alertDialogBuilder = AlertDialogBuilder(
                            this@FloodSensorHomeActivity,
                            "RejectedAgreements",
                            "Input",
                            "no_agree_GDPR_EULA"
                        )
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setTitle(R.string.account_deleted)
                        alertDialogBuilder.setMessage(R.string.account_deleted_message)
                        alertDialogBuilder.addButton(R.string.okay, { v: View? ->
                            val intent = Intent(
                                this@FloodSensorHomeActivity,
                                SplashScreenActivity::class.java
                            )
                            startActivity(intent)
                            finish()
                        }).show()
                    }
                )
            }
        }
    }



    companion object {
        /**
         * Values for selectedTab: ALERTS is 0, HOME is 1 and BHYVE is 2. Only onCreate reads them.
         */
        val HOME = 1
        val ALERTS = 0
        val BHYVE = 2
        fun startOnboarding(activity: FloodSensorHomeActivity, deviceId: String?) {
            // The activity stops listening to the tracker before onboarding starts. It is not
            // finished, so it remains underneath and re-registers in onStart when it becomes
            // visible again.
            ActivityTracker.listeners.remove(activity)
            val intent = Intent(activity, OnboardingActivity::class.java)
            intent.putExtra("ONBOARDING_STATE", 2)
            intent.putExtra("device_id", deviceId)
            activity.startActivity(intent)
        }
    }
}
