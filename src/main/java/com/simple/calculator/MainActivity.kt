/*
 * Builds a calculator screen whose layout and text size depend on the window height, wires the
 * keypad, the expression display and a history panel, and runs the consent and ad flow. onCreate
 * measures the window bounds in a way that depends on the API level, turns the height into a size
 * tier, inflates the compact or expanded layout, and binds the buttons. It then loads history from
 * a file holding three lines per entry into a HistoryController, sets up the popup menu, and
 * restores the expression saved under the key "e". Results pass through showResult, which records
 * history entries and calls setFormattedText; that method groups digits with formatNumber and
 * keeps currentExpression matched to the main display. Consent and ad state are shared through
 * consentManager, adsEnabled and adsRequested, and updateMenu recomputes which menu items are
 * visible from the history state, the app flavor and the consent status.
 */
package com.simple.calculator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.DynamicLayout
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.OverScroller
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.BuilderImpl20
import androidx.core.view.WindowInsetsCompat.BuilderImpl29
import androidx.core.view.WindowInsetsCompat.BuilderImpl30
import androidx.window.layout.WindowMetricsCalculatorCompat
import androidx.window.layout.util.ContextCompatHelperApi30
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.internal.client.MobileAdsCore
import com.google.android.ump.ConsentComponents
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentFormHolder
import com.google.android.ump.ConsentFormReloader
import com.google.android.ump.ConsentInfoUpdateTask
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormErrorReporter
import com.google.android.ump.LazyProvider
import com.google.android.ump.RetryUpdateListener
import com.google.android.ump.ThreadUtils
import core.Expression
import core.InputFormatter
import core.NumberSymbols
import core.PurchaseListener
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import app.history.AppSettings
import app.history.BaseCalculatorActivity
import app.history.ButtonClickListener
import ui.ButtonLayout
import app.history.ButtonLongClickListener
import app.history.ClickListener
import app.history.ConsentUpdateSuccessListener
import app.history.ExpressionWatcher
import app.history.FeedbackHolder
import app.history.HistoryAdapter
import app.history.HistoryController
import app.history.HistoryEntry
import app.history.HistoryGestureListener
import app.history.HistoryItemClickListener
import app.history.HistoryTask
import app.history.LayoutChangeListener
import app.history.LayoutSyncListener
import app.history.MainActivityTask
import app.history.ResultConsumer as PrivacyOptionsCallback
import app.history.SettingsDialogTask
import app.history.ThemePickerTask
import app.history.UiUtils

class MainActivity : BaseCalculatorActivity(), PurchaseListener {
    @JvmField
    var consentManager: FeedbackHolder? = null
    @JvmField
    var adsEnabled: Boolean = false
    /**
     * requestAds uses getAndSet on this flag so that the request configuration and the background
     * MainActivityTask run at most once per activity instance, even when it is called from more
     * than one thread.
     */
    val adsRequested = AtomicBoolean(false)
    /**
     * Ranges from 0 to 3 and comes from the window height in dp. Tiers 0 and 1 pick the compact
     * layout, and tier 0 also hides everything except the top panel.
     */
    var screenSizeTier: Int = 0
    @JvmField
    var adView: AdView? = null
    @JvmField
    var adContainer: FrameLayout? = null
    var middlePanel: ResizableLayout? = null
    @JvmField
    var historyPanel: ResizableLayout? = null
    @JvmField
    var separatorView: View? = null
    @JvmField
    var appTheme: AppSettings? = null
    var buttonSet: ButtonLayout? = null
    /**
     * True for tiers 0 and 1. hideAdContainer hides the ad container only in this case.
     */
    var compactLayout: Boolean = false
    @JvmField
    var displayText: TextView? = null
    @JvmField
    var formulaText: TextView? = null
    @JvmField
    var backspaceButton: ImageButton? = null
    @JvmField
    var padding: Int = 0
    /**
     * Applied in onCreate with unit 0 (TypedValue.COMPLEX_UNIT_PX), so the theme value is read as
     * pixels.
     */
    @JvmField
    var textSize: Int = 0
    @JvmField
    var secondaryTextSize: Int = 0
    @JvmField
    var verticalScroll: ScrollView? = null
    @JvmField
    var horizontalScroll: HorizontalScrollView? = null
    @JvmField
    var backgroundFrame: View? = null
    @JvmField
    var numberFormat: NumberSymbols? = null
    @JvmField
    var inputFormatter: InputFormatter? = null
    /**
     * The model behind displayText. setFormattedText replaces it whenever an Expression is shown
     * in displayText, and onSaveInstanceState stores its string under the key "e".
     */
    @JvmField
    var currentExpression: Expression? = null
    @JvmField
    var originalText: CharSequence? = null
    @JvmField
    var textLayout: DynamicLayout? = null
    var clipboardManager: ClipboardManager? = null
    @JvmField
    var historyManager: HistoryController? = null
    @JvmField
    var optionsMenu: PopupMenu? = null
    var topPanel: ResizableLayout? = null
    /**
     * A scratch array indexed like the menu items. updateMenu reallocates it whenever the item
     * count changes.
     */
    var menuItemVisibility: BooleanArray? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Dark mode is applied before superOnCreate, so the setting is already in place when the
        // base activity and its window are created.
        appTheme = (application as AppPlayBilling).settings
        UiUtils.applyDarkTheme(this, appTheme!!.darkMode)
        superOnCreate(savedInstanceState)

        println("========= oncreate")

        // Window bounds are found in a different way for each API level. Only their height is used
        // later, to choose the size tier.
        var metrics = Rect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            metrics = getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val configuration: Configuration = resources.configuration
            try {
                // On API 29 the bounds come from a hidden field read by reflection. If that fails,
                // WindowMetricsCalculatorCompat.computeWindowBoundsP supplies them instead.
                val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                field.isAccessible = true

                val windowConfiguration = field[configuration]
                val getBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                val bounds = getBounds.invoke(windowConfiguration)
                metrics = Rect(bounds as Rect)
            } catch (ex: ReflectiveOperationException) {
                Log.w("d", ex)
                metrics = WindowMetricsCalculatorCompat.computeWindowBoundsP(this)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            metrics = WindowMetricsCalculatorCompat.computeWindowBoundsP(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The display rect size leaves out the navigation bar. Outside multi-window mode, the
            // bar height is added to the bottom when that matches the real screen height;
            // otherwise it is added to the right edge when that matches the real width. Example:
            // bottom 1794 plus bar 126 gives 1920, which equals the real height, so bottom becomes
            // 1920.
            metrics = Rect()
            val defaultDisplay = windowManager.defaultDisplay
            defaultDisplay.getRectSize(metrics)
            if (!isInMultiWindowMode) {
                val realSize = Point()
                defaultDisplay.getRealSize(realSize)
                val resources: Resources = getResources()
                val resourceId: Int =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                var heightBottomline = 0
                if (resourceId > 0) {
                    heightBottomline = resources.getDimensionPixelSize(resourceId)
                }
                val bottom = metrics.bottom + heightBottomline
                if (bottom == realSize.y) {
                    metrics.bottom = bottom
                } else {
                    val right: Int = metrics.right + heightBottomline
                    if (right == realSize.x) {
                        metrics.right = right
                    }
                }
            }
        } else {
            // The real display size is preferred here. When it reports a zero dimension, the code
            // falls back to the rect size.
            val defaultDisplay = windowManager.defaultDisplay
            val realSize = Point()
            defaultDisplay.getRealSize(realSize)
            val x: Int = realSize.x
            val y: Int = realSize.y
            if (x == 0 || y == 0) {
                defaultDisplay.getRectSize(metrics)
            } else {
                metrics.right = x
                metrics.bottom = y
            }
        }

        val insets: WindowInsetsCompat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                throw Exception("Incompatible SDK version")
            }
            insets = ContextCompatHelperApi30.INSTANCE.currentWindowInsets(this)
        } else {
            insets = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BuilderImpl30()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BuilderImpl29()
            } else {
                BuilderImpl20()
            }).build()
        }

        val left = metrics.left
        val top = metrics.top
        val right = metrics.right
        val bottom = metrics.bottom
        // An inverted rectangle is rejected before its height is used.
        if (left > right) {
            throw IllegalArgumentException(
                "Left must be less than or equal to right, left: $left, right: $right"
            )
        }
        if (top > bottom) {
            throw IllegalArgumentException(
                "top must be less than or equal to bottom, top: $top, bottom: $bottom"
            )
        }

        val metrics2: Rect = Rect(left, top, right, bottom)
        val windowHeightPx: Int = metrics2.height()
        // The height in dp is pixels divided by density. Example: 1920 px at density 3.0 is 640
        // dp, which gives tier 3; 1200 px at density 3.0 is 400 dp, which gives tier 1; anything
        // under 250 dp gives tier 0.
        val windowHeightDp: Float = windowHeightPx / resources.displayMetrics.density

        var tier = 0
        if (windowHeightDp < 250f) {
            tier = 0
        } else if (windowHeightDp < 480f) {
            tier = 1
        } else if (windowHeightDp < 600f) {
            tier = 2
        } else {
            tier = 3
        }

        println("========= size $windowHeightDp")

        screenSizeTier = tier

        val textMultiplier: Int
        // Tiers 0 and 1 share the compact layout and its text size; tiers 2 and 3 use the expanded
        // layout.
        if (tier <= 1) {
            compactLayout = true
            setContentView(R.layout.activity_main_compact)
            textMultiplier = appTheme!!.getTheme().compactTextSize
        } else {
            compactLayout = false
            setContentView(R.layout.activity_main_expanded)
            textMultiplier = appTheme!!.getTheme().textSize
        }

        textSize = textMultiplier
        secondaryTextSize = appTheme!!.getTheme().secondaryTextSize

        // The shared default FeedbackHolder gets the audio manager as its target.
        FeedbackHolder.defaultInstance.target = getSystemService(AUDIO_SERVICE) as AudioManager

        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        val bg: Drawable = ContextCompat.getDrawable(this, R.drawable.wallpaper)
        // The wallpaper is tinted with the theme color and set as the background of the
        // container's first child.
        DrawableCompat.setTint(bg, appTheme!!.getTheme().wallpaperTint)

        backgroundFrame = findViewById<FrameLayout?>(R.id.containerLayout)
        (backgroundFrame as FrameLayout).getChildAt(0).background = bg

        topPanel = findViewById<ResizableLayout?>(R.id.topCalculatorView)
        // The top panel takes one third of the height and the middle panel two thirds. Tier 0
        // later overrides the top panel to the full height.
        topPanel!!.setHeightPercent(0.33f)
        middlePanel = findViewById<ResizableLayout?>(R.id.middleCalculatorView)
        middlePanel!!.setHeightPercent(0.67f)

        // The decor view background must be a ColorDrawable for this cast to succeed. Its color is
        // copied to the middle panel so that panel looks opaque.
        val color: Int = (window.decorView.background as ColorDrawable).color
        middlePanel!!.setBackgroundColor(color)

        historyPanel = findViewById<ResizableLayout?>(R.id.historyCalculatorView)
        historyPanel!!.setHeightPercent(0.67f)
        separatorView = findViewById<View?>(R.id.separator)

        val layout = ButtonLayout()
        // The array has ButtonLayout.arraySize slots, but the loop fills only the first
        // ButtonLayout.count of them.
        layout.buttons = arrayOfNulls<ButtonNum>(ButtonLayout.arraySize)
        buttonSet = layout

        println("========= button count " + ButtonLayout.count)
        for (i in 0..<ButtonLayout.count) {
            buttonSet!!.buttons[i] = findViewById<ButtonNum?>(ButtonLayout.viewIds[i])
            val buttonNum: ButtonNum = buttonSet!!.buttons[i]!!
            // The secondary and delete buttons use ratio 0.4 and all other buttons use 0.5.
            // applyTheme repeats the same rule, so the two places must stay in sync.
            var ratio = 0.5f
            if (i == ButtonLayout.secondaryIndex || i == ButtonLayout.deleteIndex) {
                ratio = 0.4f
            }
            buttonNum.bind(appTheme!!, ratio, ButtonLayout.styles[i], ButtonLayout.labels[i], i)
            buttonSet!!.buttons[i]!!.setOnClickListener(ButtonClickListener(this, i))
            // Only the delete button gets a long-click listener, with mode 0.
            if (i == ButtonLayout.deleteIndex) {
                buttonSet!!.buttons[i]!!.setOnLongClickListener(ButtonLongClickListener(this, 0))
            }
        }

        verticalScroll = findViewById<ScrollView?>(R.id.expressionScroll)
        horizontalScroll = findViewById<HorizontalScrollView?>(R.id.displayScroll)

        numberFormat = NumberSymbols(this)
        inputFormatter = InputFormatter(numberFormat!!)

        val container: ResizableLayout? = middlePanel
        val panel: View = historyPanel!!
        val controller = HistoryController()
        // The controller shares this activity, the middle panel as its layout, and an
        // OverScroller. Its entries list is filled from the history file before the adapter is
        // attached.
        controller.entries = ArrayList()
        controller.activity = this
        controller.scroller = OverScroller(this)
        controller.layout = container
        panel.findViewById<TextView>(R.id.history_title).setTextColor(appTheme!!.getTheme().textColor)
        val historyFile = File(filesDir, "history")
        controller.historyFile = historyFile
        try {
            val stream = FileInputStream(historyFile)
            val reader = InputStreamReader(stream)
            val bufferedReader = BufferedReader(reader)
            // Each entry is stored as three lines: time, expression and result.
            var timeLine: String? = bufferedReader.readLine()
            while (timeLine != null) {
                val expression: String? = bufferedReader.readLine()
                val result: String? = bufferedReader.readLine()
                // A record is kept only when its time, expression and result lines are all
                // non-empty. An incomplete final record ends the loop, because the next readLine
                // returns null.
                if (expression != null && result != null &&
                    timeLine.length * expression.length * result.length > 0
                ) {
                    val time = timeLine.toLong()
                    controller.entries.add(HistoryEntry(controller, time, expression, result))
                }
                timeLine = bufferedReader.readLine()
            }
            bufferedReader.close()
        } catch (ex: IOException) {
        }
        println("========= read history " + controller.entries.size)
        val listView = panel.findViewById<HistoryListView>(R.id.history_list)
        controller.listView = listView
        listView.setBackgroundColor(appTheme!!.getTheme().historyBackgroundColor)
        controller.placeholderView = panel.findViewById<View>(R.id.history_title)
        controller.placeholderView.setOnClickListener(ClickListener(controller, 0))
        controller.refreshList()
        controller.adapter = HistoryAdapter(controller)
        listView.adapter = controller.adapter
        listView.divider = null
        listView.dividerHeight = 0
        // The header and footer are spacer views added as non-selectable items, so taps on them
        // are not delivered as item clicks.
        val header: View = layoutInflater.inflate(R.layout.history_spacer, listView, false)
        val footer: View = layoutInflater.inflate(R.layout.history_spacer, listView, false)
        listView.addHeaderView(header, null, false)
        listView.addFooterView(footer, null, false)
        listView.setOnItemClickListener(HistoryItemClickListener(controller, this))
        val gestureListener = HistoryGestureListener(controller, container, this)
        controller.gestureHelper = GestureDetectorCompat(this, gestureListener)
        controller.touchListener = app.touch.TouchListener(controller, container, 1)
        historyManager = controller

        displayText = findViewById<TextView?>(R.id.expressionDisplay)
        formulaText = findViewById<TextView?>(R.id.history)
        // Both displays are cleared before the listeners are attached, so the text watcher does
        // not see layout text.
        displayText!!.setText(null as CharSequence?)
        formulaText!!.setText(null as CharSequence?)
        displayText!!.setTextColor(appTheme!!.getTheme().textColor)
        formulaText!!.setTextColor(appTheme!!.getTheme().secondaryTextColor)

        backspaceButton = findViewById<ImageButton?>(R.id.backspace)
        val backspaceDrawable: Drawable = backspaceButton!!.getDrawable()
        DrawableCompat.setTint(backspaceDrawable, appTheme!!.getTheme().secondaryTextColor)
        backspaceButton!!.setImageDrawable(backspaceDrawable)

        val wrapper = ContextThemeWrapper(this, R.style.PopupMenuTheme)
        // The popup menu is anchored on the backspace button and themed through the wrapper
        // context.
        optionsMenu = PopupMenu(wrapper, backspaceButton!!)

        SupportMenuInflater(wrapper).inflate(R.menu.menu_main, optionsMenu!!.mMenu)

        backspaceButton!!.setOnClickListener(ClickListener(this, 1))

        optionsMenu!!.mMenuItemClickListener = FeedbackHolder(this)

        displayText!!.setTextSize(0, textSize.toFloat())

        displayText!!.addOnLayoutChangeListener(LayoutChangeListener(this))
        // Captured after the display was cleared, so it holds the empty starting text.
        originalText = displayText!!.getText()
        displayText!!.getViewTreeObserver()
            .addOnGlobalLayoutListener(LayoutSyncListener(this, 1))
        displayText!!.addTextChangedListener(ExpressionWatcher(this))
        displayText!!.setOnLongClickListener(ButtonLongClickListener(this, 1))
        formulaText!!.setOnLongClickListener(ButtonLongClickListener(this, 2))
        // On a fresh start, the expression is built from the display text with grouping separators
        // removed. On recreation, it is rebuilt from the string saved under "e" and shown again
        // through setFormattedText.
        if (savedInstanceState == null) {
            val currentText: CharSequence? = displayText!!.getText()
            var s: String? = null
            if (currentText != null) {
                s = currentText.toString()
                    .replace(Character.toString(numberFormat!!.groupingSeparator), "")
            }

            currentExpression = Expression(s, numberFormat)
        } else {
            val encodedExpression: String? = savedInstanceState.getString("e")
            currentExpression = Expression(encodedExpression, numberFormat)
            setFormattedText(displayText!!, currentExpression, 0)
        }

        historyPanel!!.getViewTreeObserver().addOnGlobalLayoutListener(LayoutSyncListener(this, 0))

        // Tier 0 shows only the top panel at full height. hideInfoRunnable is posted to the
        // horizontal scroll view so it runs once that view is attached and laid out.
        if (screenSizeTier <= 0) {
            middlePanel!!.setVisibility(View.GONE)
            historyPanel!!.setVisibility(View.GONE)
            separatorView!!.setVisibility(View.GONE)

            topPanel!!.setHeightPercent(1.0f)
            topPanel!!.invalidate()

            horizontalScroll!!.post(hideInfoRunnable)
        }

        adContainer = findViewById<FrameLayout?>(R.id.adContainer)

        // The consent flow starts here only for flavor 2.
        if (AppFlavor.type == 2) {
            initConsent()
        }

        updateMenu()
        println("======= on create " + appTheme!!.themeName)
    }

    override fun setupViews() {
        showPromoDialog()
        removeAds()
        updateMenu()
    }

    /**
     * A purchase removes ads and refreshes the menu. Losing premium restarts consent, which does
     * nothing when consentManager is already set.
     */
    public override fun onPremiumChanged(purchased: Boolean) {
        if (purchased) {
            removeAds()
            updateMenu()
        } else {
            initConsent()
        }
    }

    /**
     * The process-wide FeedbackHolder.instance is created lazily to hold the ConsentInformation. A
     * consent update is then queued on the consent client's executor with debug settings that
     * register TEST_DEVICE_IDS[0]. Ads are requested at once only when consent already allows it.
     */
    fun initConsent() {
        println("========= init consent manager")
        if (consentManager != null) {
            return
        }

        val appContext: Context = applicationContext

        if (FeedbackHolder.instance == null) {
            val feedbackHolder = FeedbackHolder()
            feedbackHolder.target =
                (ConsentComponents.getInstance(appContext).consentInformation as LazyProvider).get() as ConsentInformation
            FeedbackHolder.instance = feedbackHolder
        }

        val manager = FeedbackHolder.instance
        consentManager = manager

        val onConsentReady = P0.g_2(this, 5)

        val debugSettingsBuilder = ConsentDebugSettings.Builder(this)
        debugSettingsBuilder.testDeviceHashedIds.add(TEST_DEVICE_IDS[0])
        val consentDebugSettings: ConsentDebugSettings = debugSettingsBuilder.build()

        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.consentDebugSettings = consentDebugSettings
        val consentRequestParams = ConsentRequestParameters(paramsBuilder)

        val consentInformation = manager!!.target as ConsentInformation
        val consentInfoUpdateSuccessListener = ConsentUpdateSuccessListener(this, onConsentReady)
        val consentInfoUpdateFailureListener = P0.g_2(onConsentReady, 7)
        // The update-called flag is set under updateLock before the request parameters are stored
        // and the task is queued.
        synchronized(consentInformation.updateLock) {
            consentInformation.updateCalled = true
        }
        consentInformation.requestParameters = consentRequestParams
        val consentClient = consentInformation.components
        val updateTask = ConsentInfoUpdateTask(
            consentClient, this, consentRequestParams,
            consentInfoUpdateSuccessListener, consentInfoUpdateFailureListener, 1, false
        )
        (consentClient.clientExecutor as Executor).execute(updateTask)

        // Ads are requested right away only when canRequestAds() on the consent target is already true.
        if ((consentManager!!.target as ConsentInformation).canRequestAds()) {
            requestAds()
        }
    }

    /**
     * Clearing adsEnabled first stops the lifecycle callbacks from touching the destroyed adView
     * afterwards.
     */
    fun removeAds() {
        println("========= remove all ads")
        adsEnabled = false

        if (adView != null) {
            adView!!.setVisibility(View.GONE)
            adView!!.destroy()
        }
        hideAdContainer()
    }

    /**
     * When the history panel is open, Back collapses it instead of leaving the activity.
     */
    public override fun onBackPressed() {
        val controller = historyManager!!
        if (controller.historyShown) {
            controller.collapse()
        } else {
            super.onBackPressed()
        }
    }

    fun superOnCreate(savedInstanceState: Bundle?) {
        getWindow().getDecorView()
        super.onCreate(savedInstanceState)
    }

    /**
     * Stored under the same key "e" that onCreate reads back.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("e", currentExpression!!.toString())
    }

    public override fun onResume() {
        super.onResume()
        // The ad is resumed only while ads are enabled; removeAds turns this off.
        if (adView != null && adsEnabled) adView!!.resume()
    }

    public override fun onPause() {
        super.onPause()
        if (adView != null && adsEnabled) adView!!.pause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (adView != null && adsEnabled) adView!!.destroy()
    }

    /**
     * When the controller has unsaved entries, a HistoryTask in mode 2 runs on a new thread so the
     * UI thread is not blocked.
     */
    public override fun onStop() {
        super.onStop()
        val controller = historyManager
        if (controller != null && controller.unsaved) {
            Thread(HistoryTask(controller, 2)).start()
        }
    }

    /**
     * Runs at most once, because of adsRequested. It installs a RequestConfiguration built from
     * all of TEST_DEVICE_IDS under the settings lock, then starts MainActivityTask in mode 0 on a
     * new thread.
     */
    fun requestAds() {
        if (adsRequested.getAndSet(true)) {
            return
        }

        val testDeviceIds: MutableList<String> = ArrayList<String>()
        val deviceIdList: MutableList<String>? = Arrays.asList(*TEST_DEVICE_IDS)
        testDeviceIds.clear()
        if (deviceIdList != null) {
            testDeviceIds.addAll(deviceIdList)
        }

        val requestConfiguration = RequestConfiguration(testDeviceIds)

        val instance = MobileAdsCore.getInstance()

        // The request configuration is swapped while holding instance.settingManagerLock.
        synchronized(instance.settingManagerLock) {
            val previousValue = instance.requestConfiguration
            instance.requestConfiguration = requestConfiguration
            if (instance.settingManager != null) {
                checkNotNull(previousValue)
            }
        }

        Thread(MainActivityTask(this, 0)).start()
    }

    /**
     * Only compact layouts hide the ad container; expanded layouts keep it visible.
     */
    fun hideAdContainer() {
        if (compactLayout) {
            adContainer!!.setVisibility(View.GONE)
        }
    }

    /**
     * Each button is bound again with the same ratio rule used in onCreate and then invalidated so
     * it redraws with the new theme.
     */
    fun applyTheme(themeName: String?) {
        appTheme!!.applyTheme(themeName)

        for (i in 0..<ButtonLayout.count) {
            val buttonNum: ButtonNum = buttonSet!!.buttons[i]!!
            val ratio =
                if (i == ButtonLayout.secondaryIndex || i == ButtonLayout.deleteIndex) 0.4f else 0.5f
            buttonNum.bind(appTheme!!, ratio, ButtonLayout.styles[i], ButtonLayout.labels[i], i)
            buttonSet!!.buttons[i]!!.invalidate()
        }
    }

    /**
     * The text is grouped with formatNumber, and the last underlineChars characters of the
     * formatted result are underlined. Example: "12345" with 2 becomes "12,345" with "45"
     * underlined. currentExpression is replaced only when an Expression is shown in displayText,
     * which keeps the model and the main display together.
     */
    fun setFormattedText(view: TextView, text: CharSequence?, underlineChars: Int) {
        val formattedText: String = formatNumber(text)
        var shownText: CharSequence = formattedText
        if (underlineChars > 0) {
            val formattedString: SpannableString = SpannableString(shownText)
            val start = formattedText.length - underlineChars
            formattedString.setSpan(UnderlineSpan(), start, formattedText.length, 0)
            shownText = formattedString
        }

        val isExpression = text is Expression

        view.setText(shownText)

        if (isExpression && view == displayText) {
            currentExpression = text as Expression
        }
    }

    fun copyToClipboard(view: TextView?) {
        if (view == null) {
            return
        }

        if (clipboardManager == null) {
            clipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        }
        // The trim drops leading and trailing characters up to the space character, which covers
        // whitespace and control characters. A blank display copies nothing and shows no toast.
        val textToCopy = view.getText()
            .toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(textToCopy)) {
            return
        }

        // Grouping separators are stripped so the clipboard holds the bare number.
        val clip: ClipData = ClipData.newPlainText(
            "Calculator",
            textToCopy.replace(Character.toString(numberFormat!!.groupingSeparator), "")
        )
        clipboardManager!!.setPrimaryClip(clip)
        val toast: Toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT)
        toast.setGravity(
            Gravity.CENTER,
            0, 0
        )
        toast.show()
    }

    /**
     * An expression of length 0 or 1 is cleared; a longer one loses its last character. Either
     * way, the display is redrawn from the model.
     */
    fun deleteLastChar() {
        if (currentExpression!!.length <= 1) {
            currentExpression!!.clear()
        } else {
            currentExpression!!.delete(
                currentExpression!!.length - 1,
                currentExpression!!.length
            )
        }
        setFormattedText(displayText!!, currentExpression, 0)
    }

    /**
     * With clearExpression and messageResId -1, a null result marks the expression invalid and
     * returns, leaving the display as it is; otherwise it records history and replaces the
     * expression with the result. With clearExpression and a message, it clears the expression and
     * shows the message text. Without clearExpression, it only previews the result in formulaText
     * or clears that view.
     */
    fun showResult(currentResult: String?, messageResId: Int, clearExpression: Boolean) {
        if (clearExpression) {
            val view: TextView
            val text: CharSequence?
            if (messageResId == -1) {
                if (currentResult == null) {
                    currentExpression!!.invalid = true
                    return
                }
                val shownText: String? = displayText!!.getText().toString()
                val controller = historyManager
                if (controller != null && shownText != null) {
                    // History is recorded only when both the shown expression and the result are
                    // non-empty. Grouping separators are stripped so the stored text matches what
                    // onCreate reads back.
                    if (shownText.length * currentResult.length > 0) {
                        val time = Calendar.getInstance().getTimeInMillis()
                        val expression =
                            shownText.replace(Character.toString(numberFormat!!.groupingSeparator), "")
                        val result =
                            currentResult.replace(Character.toString(numberFormat!!.groupingSeparator), "")
                        println("======= add $expression $result")
                        val entry = HistoryEntry(controller, time, expression, result)
                        val entries = controller.entries
                        // The newest entry goes to index 0. Adding a 101st entry drops the last,
                        // oldest one, so at most 100 are kept.
                        entries.add(0, entry)
                        if (entries.size > 100) {
                            entries.removeAt(entries.size - 1)
                        }
                        // HistoryTask mode 3 is posted to the list's handler. Setting unsaved
                        // makes onStop start the saving task.
                        controller.listView.handler.post(HistoryTask(controller, 3))
                        controller.adapter.notifyDataSetChanged()
                        controller.unsaved = true
                        for (index in 0..<entries.size) {
                            println(
                                "======= list " + index + ": " + entries[index].expression + " "
                                        + entries[index].result
                            )
                        }
                    }
                }
                currentExpression!!.clear()
                currentExpression!!.append(currentResult)
                view = displayText!!
                text = currentExpression
            } else {
                currentExpression!!.clear()
                view = displayText!!
                // The message is a String, not an Expression, so setFormattedText leaves
                // currentExpression as the empty expression cleared just above.
                text = getString(messageResId)
            }

            setFormattedText(view, text, 0)
            setFormattedText(formulaText!!, null as CharSequence?, 0)

            currentExpression!!.invalid = false
        } else if (messageResId == -1) {
            setFormattedText(formulaText!!, currentResult, 0)
        } else {
            setFormattedText(formulaText!!, null as CharSequence?, 0)
        }
    }

    // Inserts grouping separators into the integer part of every number in the text.
    fun formatNumber(text: CharSequence?): String {
        // The decimal separator marks the start of a fractional part, whose digits are never
        // grouped.
        val separator = numberFormat!!.decimalSeparator

        val formatted = StringBuilder()

        if (text == null) {
            return ""
        }
        val len = text.length
        // Text of three characters or fewer cannot contain a number that needs a separator, so it
        // is returned unchanged.
        if (len <= 3) {
            return text.toString()
        }

        // decimal is true while scanning a fractional part. decStart and decEnd bound the current
        // run of integer digits, and startIdx marks where the copying of the next chunk begins.
        var decimal = false
        var decStart = -1
        var startIdx = 0
        var startIdxScan = 0
        // Trace of "12345+6789.1234": the first pass groups "12345" as "12,345" and stops at "+".
        // The second pass copies "+" and groups "6789" as "6,789", stopping at ".". The third pass
        // finds no integer run and copies ".1234", giving "12,345+6,789.1234".
        while (startIdxScan < len && startIdx < len) {
            var decEnd = -1
            startIdxScan = startIdx
            while (startIdxScan < len) {
                val c = text[startIdxScan]

                // A decimal separator ends an open integer run. With no run open, it is skipped
                // and switches to fraction mode.
                if (c == separator) {
                    decimal = true
                    if (decStart <= -1 || decEnd != -1) {
                        ++startIdxScan
                        continue
                    }
                } else {
                    val digit = Character.isDigit(c)
                    // Inside a fraction, digits are skipped. The first non-digit leaves fraction
                    // mode and is skipped as well, so a following number is scanned normally.
                    if (decimal) {
                        if (!digit) {
                            decimal = false
                        }

                        ++startIdxScan
                        continue
                    }

                    if (digit) {
                        if (decStart == -1) {
                            decStart = startIdxScan
                        }

                        ++startIdxScan
                        continue
                    }
                    // Any other character ends an open run; without an open run, it is only passed
                    // over.
                    if (decStart <= -1 || decEnd != -1) {
                        ++startIdxScan
                        continue
                    }
                }

                decEnd = startIdxScan
                break
            }
            // A run that reaches the end of the text ends at len.
            if (decStart > -1 && decEnd == -1) decEnd = len

            if (decStart > -1 && decEnd > -1) {
                formatted.append(text, startIdx, decStart)
                while (decStart < decEnd) {
                    formatted.append(text[decStart])
                    decStart++

                    if ((decEnd - decStart) % 3 == 0 && decEnd != decStart) {
                        formatted.append(numberFormat!!.groupingSeparator)
                    }
                }

                decStart = -1
                startIdx = decEnd
            } else {
                // No integer run is left, so the rest of the text is copied as it is and the outer
                // loop ends.
                formatted.append(text, startIdx, len)
                startIdx = len
            }
        }

        return formatted.toString()
    }

    fun updateMenu(): Boolean {
        val menu = optionsMenu!!.mMenu
        val len: Int = menu.mItems.size
        if (menuItemVisibility == null || menuItemVisibility!!.size != len) {
            menuItemVisibility = BooleanArray(len)
        }

        // While history is shown, only clearHistory is visible. Otherwise every item except
        // clearHistory is visible, with the ad-choice and poster items decided by the rules below.
        for (i in 0..<len) {
            val id: Int = menu.getItem(i).getItemId()

            if (historyManager!!.historyShown) {
                menuItemVisibility!![i] = id == R.id.clearHistory
                continue
            }

            // default
            menuItemVisibility!![i] = id != R.id.clearHistory

            // The ad-choice item is hidden in flavor 1. Otherwise it is shown only when
            // getPrivacyOptionsRequirementStatus() on the consent target returns 3.
            if (id == R.id.ad_choice) {
                val visible: Boolean

                if (AppFlavor.type == 1) {
                    visible = false
                } else {
                    if (consentManager != null) {
                        visible =
                            (consentManager!!.target as ConsentInformation).getPrivacyOptionsRequirementStatus() == 3
                    } else {
                        visible = false
                    }
                }

                menuItemVisibility!![i] = visible
            } else if (id == R.id.menuFreePoster) {
                // The poster item appears only in flavor 2.
                menuItemVisibility!![i] = (AppFlavor.type == 2)
            }
        }

        // Visibility is changed only where it differs, and the return value reports whether any
        // item changed.
        var menuChanged = false

        for (i in 0..<len) {
            val item: MenuItem = menu.getItem(i)

            val shouldBeVisible = menuItemVisibility!![i]
            if (item.isVisible() != shouldBeVisible) {
                item.setVisible(shouldBeVisible)
                menuChanged = true
            }
        }

        return menuChanged
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        if (itemId == R.id.item_sound_setting) {
            val task = SettingsDialogTask(this, item)
            // Each task runs only if it has not already run, and it is marked as checked first.
            if (!task.ran) {
                task.checked = true
                task.run()
            }
        } else if (itemId == R.id.item_choose_theme) {
            val task = ThemePickerTask(this)
            if (!task.ran) {
                task.checked = true
                task.run()
            }
        } else if (itemId == R.id.item_history) {
            historyManager!!.expand()
        } else if (itemId == R.id.clearHistory) {
            // Entries are cleared and the adapter is told before the panel is collapsed and the
            // list refreshed, so the views never show removed rows.
            val controller = historyManager!!
            controller.entries.clear()
            controller.adapter.notifyDataSetChanged()
            controller.collapse()
            controller.refreshList()
        } else if (itemId == R.id.ad_choice) {
            if (consentManager != null) {
                // Shows the privacy options form, retrying the consent info update when it has not succeeded yet.
                val callback = PrivacyOptionsCallback(this, 0)
                val consentForms =
                    (ConsentComponents.getInstance(this).consentForms as LazyProvider).get() as ConsentFormHolder
                ThreadUtils.checkMainThread()
                val consentInfo =
                    (ConsentComponents.getInstance(this).consentInformation as LazyProvider).get() as ConsentInformation?
                if (consentInfo == null) {
                    ThreadUtils.mainHandler.post(FormErrorReporter(callback, 0))
                } else if (consentInfo.forms.availableForm.get() != null
                    || consentInfo.getPrivacyOptionsRequirementStatus() == 2
                ) {
                    if (consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
                        ThreadUtils.mainHandler.post(FormErrorReporter(callback, 2))
                    } else {
                        val form = consentForms.loadedForm.get() as ConsentForm?
                        if (form != null) {
                            form.show(this, callback)
                            consentForms.loadExecutor.execute(ConsentFormReloader(consentForms, 4))
                        } else {
                            ThreadUtils.mainHandler.post(FormErrorReporter(callback, 3))
                        }
                    }
                } else {
                    // After posting code 1, one retry update is queued on the client executor, but
                    // only if an update was made before and no retry is already running.
                    ThreadUtils.mainHandler.post(FormErrorReporter(callback, 1))
                    if (consentInfo.consentInfoUpdateHasBeenCalled()) {
                        val retryInProgress = synchronized(consentInfo.retryLock) {
                            consentInfo.retryInProgress
                        }
                        if (!retryInProgress) {
                            consentInfo.setRetryRequestInProgress(true)
                            val requestParams = consentInfo.requestParameters
                            val onSuccess = RetryUpdateListener(consentInfo)
                            val onFailure = RetryUpdateListener(consentInfo)
                            val consentClient = consentInfo.components
                            val updateTask = ConsentInfoUpdateTask(
                                consentClient, this, requestParams, onSuccess, onFailure, 1, false
                            )
                            (consentClient.clientExecutor as Executor).execute(updateTask)
                            // Returning here skips the warning below, which is logged only when
                            // the retry is not queued.
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    Log.w(
                        "UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                                + consentInfo.consentInfoUpdateHasBeenCalled()
                                + ", retryRequestIsInProgress=" + consentInfo.retryRequestIsInProgress()
                    )
                }
            }
        } else if (itemId == R.id.menuFreePoster) {
            // Opens PosterActivity, whose menu item is visible only in flavor 2.
            val intent: Intent = Intent(this, PosterActivity::class.java)
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * initConsent registers the first entry as a consent debug device, and requestAds passes
         * the whole array into the ad RequestConfiguration.
         */
        @JvmField
        val TEST_DEVICE_IDS: Array<String> =
            arrayOf("YOUR_TEST_DEVICE_ID")
    }

    @JvmField
    val adLoadCallback = MainActivityTask(this, 1)

    /**
     * onCreate posts this to the horizontal scroll view for tier 0 only.
     */
    @JvmField
    val hideInfoRunnable =
        MainActivityTask(this, 2)
}
