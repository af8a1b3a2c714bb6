/*
 * Home screen of the app: it fills a two-column grid with cake frame images and wires a toolbar
 * menu for ads, premium purchase, sharing, rating and info screens. Tapping the camera button
 * first checks camera and storage permissions, then opens ImagePickerActivity. The picked image
 * comes back through onActivityResult and is forwarded with a frame path to
 * CustomCropImageActivity. The two request-code fields tie the outgoing requests to the result
 * callbacks. Pressing back never leaves directly; it opens a confirm dialog whose done button
 * finishes the task's activities.
 */
package com.example.sohaibraza.myapplication

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.BannerAd
import app.config.LayoutValues
import com.example.sohaibraza.myapplication.adapters.ImagePickerAdapter
import com.example.sohaibraza.myapplication.croper.ImagePickerActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.jalravex.ads.omoshiroilib.ui.BaseActivity
import com.jalravex.ads.omoshiroilib.ui.CustomCropImageActivity
import com.masha.photos.birthday.cake.R
import com.unity3d.ads.UnityAds
import java.io.IOException

class Main : BaseActivity(), View.OnClickListener {

    /**
     * Shared by both permission requests in onClick, so onRequestPermissionsResult cannot tell
     * which button asked.
     */
    private var permissionRequestCode: Int = 11
    private var adapter: ImagePickerAdapter? = null
    private lateinit var cakeFrameRecyclerView: RecyclerView
    /**
     * Only this code is acted on in onActivityResult; other results, such as the share chooser's
     * 9999, pass through unused.
     */
    private val imagePickerRequestCode: Int = 100
    /**
     * Filled with String paths in onCreate; kept index-aligned with cakeThumbPaths so entry i of
     * each refers to the same frame.
     */
    private var cakeFramePaths = ArrayList<Any>()
    private var cakeThumbPaths = ArrayList<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(toolbar)

        ImagePickerActivity.clearCache(this)
        // A builder with nothing enabled yields a VM policy with no detections or penalties,
        // replacing whatever policy was set before.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        findViewById<View>(R.id.cameraImage).setOnClickListener(this)
        findViewById<View>(R.id.myWorkImage).setOnClickListener(this)
        findViewById<View>(R.id.gifImage).setOnClickListener(this)
        findViewById<View>(R.id.bottom_nav).setOnClickListener(this)
        // Subscribes this install to a fixed push topic on every launch.
        FirebaseMessaging.getInstance().subscribeToTopic("mashabdcacke")
        BannerAd(this, findViewById<FrameLayout>(R.id.ad_view_container)).loadBanner()
        cakeFrameRecyclerView = findViewById(R.id.gallery_grid)
        cakeFrameRecyclerView.setHasFixedSize(true)
        // Two vertical columns; items may differ in height, which a staggered grid allows.
        cakeFrameRecyclerView.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))

        val cakeFrameCount = LayoutValues.cakeFrameCount
        // With cakeFrameCount = 3 this yields cake/0.png to cake/2.png and cake_thumbs/0.png to
        // cake_thumbs/2.png; a count of 0 leaves both lists and the grid empty.
        for (i in 0 until cakeFrameCount) {
            cakeFramePaths.add("cake/$i.png")
            cakeThumbPaths.add("cake_thumbs/$i.png")
        }
        adapter = ImagePickerAdapter(this, cakeFramePaths, cakeThumbPaths)
        cakeFrameRecyclerView.setAdapter(adapter)

        val sharedPreferences = getSharedPreferences("points", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the key is gone from the "points" store before
        // anything later in the launch reads it.
        sharedPreferences.edit().remove("hashString").commit()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Chooses the menu variant from the premium state at the time the menu is built.
        if (MApplication.premiumManager?.shouldShowAds()!!) {
            menuInflater.inflate(R.menu.appbar_main, menu)
        } else {
            menuInflater.inflate(R.menu.appbar_main_premium, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows an interstitial only when ads are allowed and the "video" placement reports ready,
     * then dismisses the dialog 2000 ms later whether or not an ad appeared.
     */
    private fun showAdAndDismiss(dialog: Dialog) {

        if (MApplication.premiumManager?.shouldShowAds()!!) {
            if (UnityAds.isReady("video")) {
                UnityAds.show(this, "video")
            }
        }
        // Posts to the calling thread's looper, which is the main thread when called from the menu
        // handler.
        Handler(Looper.myLooper()!!).postDelayed(DialogDismissTask(dialog), 2000)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bolockAds ->
                {
                    logEvent(getString(R.string.app_name) + "_Block ads Button")
                    showPremiumDialog()
                }
            R.id.more ->
                {
                    logEvent(getString(R.string.app_name) + "_More apps button");
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Tap+into+Apps")))
                }
            R.id.privacy -> {
                logEvent(getString(R.string.app_name) + "_Privacy Policy Button");
                startActivity(Intent(this, PrivacyPolicy::class.java));

            }

            R.id.rate -> rateApp()
            R.id.how_to_use ->
                {
                    logEvent(getString(R.string.app_name) + "_How to use");
                    startActivity(Intent(applicationContext, HowToUse::class.java))
                }
            // A full-screen transparent loading dialog is placed under the ad; because it is not
            // cancelable, the delayed DialogDismissTask is what closes it.
            R.id.show_ad -> {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_loading)
                val lp = WindowManager.LayoutParams()
                val window = dialog.window!!
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Starting from the window's current attributes keeps every other setting and
                // changes only the size.
                lp.copyFrom(window.getAttributes())
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setAttributes(lp)
                dialog.setCancelable(false)
                if (!dialog.isShowing)
                    dialog.show()
                showAdAndDismiss(dialog)
            }
            R.id.action_share -> {
                try {
                    logEvent(getString(R.string.app_name) + "_Share App Button")
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.setType("text/plain")
                    sharingIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    val shareBodyText = ("\n" + "Let me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + packageName)
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                    // Wrapped in a chooser so the user picks the target app each time; any
                    // exception is only printed.
                    startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 9999)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached for every handled item, telling the framework the selection was consumed.
        return true
    }

    /**
     * Builds the exit confirmation shown on every back press; cancel just closes it.
     */
    private fun showExitDialog() {

        val alertDialog = AlertDialog.Builder(this).create()
        val inflater = this.layoutInflater
        val convertView = inflater.inflate(R.layout.dialog_exit, null)
        val imageView = convertView.findViewById<ImageView>(R.id.dialog_app_icon)
        imageView.setImageResource(R.mipmap.ic_launcher)
        val cancel = convertView.findViewById<Button>(R.id.write_dialog_cancel)
        val submit = convertView.findViewById<Button>(R.id.write_dialog_done)
        cancel.setOnClickListener(AlertCancelListener(alertDialog))
        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                alertDialog.cancel()
                // Finishes this activity and those below it in the same task with the same
                // affinity.
                finishAffinity()
            }
        })

        alertDialog.setView(convertView)
        alertDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked; an empty array (request interrupted) or a first
            // denial both show the toast. A grant does not continue on to the picker; the user has
            // to tap again.
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            } else {
                Toast.makeText(this, "Deny causes some function cannot work!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cancelable premium offer sized full width and as tall as its content; upgrading closes it
     * before starting the purchase.
     */
    private fun showPremiumDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.premium_membership_dialog)
        val upgradeButton = dialog.findViewById<Button>(R.id.btn_upgrade_me)
        val closeButton = dialog.findViewById<ImageView>(R.id.premium_dialog_close)
        upgradeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
                MApplication.premiumManager!!.purchasePremium(this@Main)
            }
        })
        closeButton.setOnClickListener(DialogCancelListener(dialog))

        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        dialog.setCancelable(true)
        if (!dialog.isShowing)
            dialog.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cameraImage -> {
                // Camera and both storage permissions are required together; one missing entry
                // triggers a request for all three.
                val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (PermissionHelper.hasMissingPermission(this, *permissions)) {
                    logEvent(getString(R.string.app_name) + "_Camera Permissions");
                    ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
                } else {
                    logEvent(getString(R.string.app_name) + "_Select or capture Image");
                    openImagePicker()
                }
            }
            // Uses the same permission set as the camera button before opening the saved images
            // screen.
            R.id.myWorkImage -> {
                val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (PermissionHelper.hasMissingPermission(this, *permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
                    logEvent(getString(R.string.app_name) + "_Storage Permissions");
                } else {
                    logEvent(getString(R.string.app_name) + "_Saved Images Screen");
                    val intent = Intent(getApplicationContext(), MyWork::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            // Needs no permission check; SINGLE_TOP stops a second copy if it is already on top.
            R.id.gifImage -> {
                logEvent(getString(R.string.app_name) + "_Gif Screen");
                val intent = Intent(getApplicationContext(), GifActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts the picker with the first frame, an unlocked 1:1 aspect ratio and images capped at
     * 1000 x 1000.
     */
    private fun openImagePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("cafeFramePath", "cake/0.png")
        intent.putExtra("image_picker_option", 0)
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 1000)
        intent.putExtra("max_height", 1000)
        startActivityForResult(intent, imagePickerRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed picks and other request codes are ignored.
        if (requestCode == imagePickerRequestCode && resultCode == Activity.RESULT_OK) {
            val uri = data!!.getParcelableExtra<Uri>("path")
            val cakeFramePath = data.getStringExtra("cakeFramePath")
            try {
                Log.d("mahbooo", "  " + uri)
                // A result without a "path" Uri is dropped silently, so the crop screen only opens
                // with an image.
                if (uri != null) {
                    val intent = Intent(this, CustomCropImageActivity::class.java)
                    // The whole URI is passed on; the crop screen decodes the picture from it.
                    intent.putExtra("pathFromGallary", uri)
                    intent.putExtra("cakeFramePath", cakeFramePath)
                    startActivity(intent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Tries the Play Store app's market: scheme first; if no app handles it, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    private fun rateApp() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)))
        }

    }

    /**
     * Replaces the default finish so leaving always goes through the confirm dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    companion object PermissionHelper {
        // Returns true if any of the given permissions is not yet granted.
        fun hasMissingPermission(context: Context?, vararg permissions: String): Boolean {
            // Below API 23 permissions are granted at install, and a null context cannot be
            // checked, so both cases report none missing. Example: CAMERA granted and
            // READ_EXTERNAL_STORAGE denied returns true on the second entry without checking the
            // third.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
                for (p in permissions) {
                    if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
