/*
 * Runs the main screen where the user picks an image from the gallery or the camera, sets a grid
 * of lines and columns, and has the image split into parts. Taps are handed to HomeClickListener
 * and DialogDismissClickListener with a numeric code and this activity. Picker results come back
 * through onActivityResult, which decodes the bitmap, keeps it in pickedBitmap and shows it with
 * Glide. onSplit passes that bitmap and the grid to HomeViewModel, whose LiveData outputs are
 * observed from onCreate. Missing permissions are requested in onCreate and checked again before
 * each picker starts.
 */
package com.bramerel.cards.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.cards.R
import com.bramerel.cards.camera.CameraActivity

import app.photos.PhotoAdapter
import app.photos.home.BitmapObserver
import app.photos.home.ErrorObserver
import app.photos.home.HomeViewModel
import app.photos.home.AdListener
import app.photos.home.LoadingObserver
import app.photos.home.MessageObserver
import app.photos.home.NoOpListener
import app.photos.home.PartsObserver
import app.save.SaveFragment
import app.split.SplitFragment

import unnamed.DialogDismissClickListener
import unnamed.HomeClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Suppresses deprecation warnings for the older APIs used below, such as startActivityForResult,
 * onActivityResult, InterstitialAd and Bundle.get.
 */
@Suppress("DEPRECATION")
class HomeActivity : AppCompatActivity(), SplitFragment.SplitListener, SaveFragment.SaveListener {

    /**
     * The image currently on screen. Only showPickedImage assigns it. onSplit, openSaveDialog,
     * onDestroy and the picked-image analytics event read it, and each of them treats null as no
     * image chosen.
     */
    private var pickedBitmap: Bitmap? = null

    @JvmField
    var photoAdapter: PhotoAdapter? = null

    /**
     * Holds the save dialog that openSaveDialog shows, so onDestroy can dismiss it.
     */
    @JvmField
    var pickerDialog: SaveFragment? = null

    /**
     * Holds the split dialog that showSplitDialog shows, so onDestroy can dismiss it.
     */
    private var splitFragment: SplitFragment? = null

    /**
     * Counts calls to onSplit so that an interstitial ad is loaded only on every fifth split.
     */
    private var adCounter: Int = 0

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // *****************  LIFECYCLE CALLBACKS  ************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // request the storage and camera permissions that are still missing
        println("PermissionsUtils checkAndRequestPermissions()")
        // Both permissions are checked together, and only the missing ones are requested, in a
        // single system prompt under PERMISSIONS_REQUEST.
        val storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), PERMISSIONS_REQUEST)
        }

        // Initialize Google Admob
        MobileAds.initialize(applicationContext, NoOpListener.INSTANCE)

        // add observers for ViewModel LiveData
        viewModel.apply {
            // Inside apply the ViewModel is the closer receiver, so pickedBitmap here is the
            // ViewModel's LiveData and not this activity's field. Each observer is tied to this
            // activity's lifecycle and receives the activity itself.
            pickedBitmap.observe(this@HomeActivity, BitmapObserver<Bitmap>(this@HomeActivity))
            splitParts.observe(this@HomeActivity, PartsObserver<List<Bitmap>>(this@HomeActivity))
            errorRes.observe(this@HomeActivity, ErrorObserver<Int>(this@HomeActivity))
            selectedPath.observe(this@HomeActivity, MessageObserver<String>(this@HomeActivity))
            isLoading.observe(this@HomeActivity, LoadingObserver<Boolean>(this@HomeActivity))
        }
    }

    override fun onDestroy() {
        // The dialogs are dismissed with state loss allowed, because the activity's state may
        // already have been saved by this point.
        pickerDialog?.dismissAllowingStateLoss()
        pickerDialog = null
        splitFragment?.dismissAllowingStateLoss()
        splitFragment = null
        super.onDestroy()
        // When an image was picked, the photo directory is emptied and recreated, and the bitmap
        // is written into it at full quality. The file name comes from the current time, down to
        // the millisecond, with ".jpg" appended.
        pickedBitmap?.let {
            viewModel.deleteRecursively(File(HomeViewModel.photoDirectory))
            val dtStart = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Calendar.getInstance().time)
            val name = "$dtStart.jpg"
            val folder = File(HomeViewModel.photoDirectory)
            folder.mkdirs()

            val file = File(folder, name)
            // An existing file of the same name is deleted first, so the stream writes a new file.
            if (file.exists())
                file.delete()

            try {
                val outputStream = FileOutputStream(file)
                it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                outputStream.flush()
                outputStream.close()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clearing the bundle after super discards everything the superclass stored, so a recreated
     * activity gets an empty saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        // Each view gets a HomeClickListener with a different code from 0 to 5 and this activity,
        // and that code is how the listener tells the views apart.
        findViewById<LinearLayout>(R.id.picker_container).setOnClickListener(HomeClickListener(0, this))

        findViewById<ImageView>(R.id.change_image).setOnClickListener(HomeClickListener(1, this))

        findViewById<EditText>(R.id.number_columns).setOnClickListener(HomeClickListener(2, this))

        findViewById<EditText>(R.id.number_lines).setOnClickListener(HomeClickListener(3, this))

        findViewById<AppCompatButton>(R.id.button_export).setOnClickListener(HomeClickListener(4, this))

        findViewById<AppCompatButton>(R.id.swipe_value_button).setOnClickListener(HomeClickListener(5, this))

        // check permissions
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            REQUIRED_PERMISSIONS.all { ContextCompat.checkSelfPermission(this,
                    it
            ) == PackageManager.PERMISSION_GRANTED }
        } else true

        // load the last selected image
        if (permissionGranted)
            // Runs only when every permission in REQUIRED_PERMISSIONS is held.
            viewModel.loadStoredImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Setting picker true and recycler false hides picker_container and photos_rv and
            // shows change_image and picked_image_holder. The cancel branch below passes false and
            // false, so only picker_container is shown.
            updateVisibility(pickerVisible = true, recyclerVisible = false)
            // Pick image from gallery
            if (requestCode == EXTERNAL_REQUEST) {
                try {
                    val imageUri = data?.data
                    showPickedImage(
                        contentResolver?.openInputStream(
                            imageUri ?: throw NullPointerException()
                        )?.use { BitmapFactory.decodeStream(it) }
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
                } finally {
                    // This runs whether or not decoding succeeded. If no bitmap is set, a null
                    // width or height becomes the string "null".
                    logPickedImage(width = pickedBitmap?.width.toString(),
                            height = pickedBitmap?.height.toString()
                    )
                }
            }

            // Image captured on camera
            else if (requestCode == CAMERA_REQUEST)
                // The camera screen returns the path of the captured file in the
                // "intent_captured_photo" extra, and that file is decoded from disk.
                showPickedImage(BitmapFactory.decodeFile(data?.extras?.get("intent_captured_photo") as String))
        } else {
            updateVisibility(pickerVisible = false, recyclerVisible = false)
            Toast.makeText(this, "You haven't picked an Image", Toast.LENGTH_LONG).show()
        }
    }

    // *****************  TRIGGERED ACTIONS  **********************

    override fun onSplit(lines: Int, columns: Int) {
        // The counter goes up before the check, so the 5th, 10th and 15th splits load an ad and
        // the others do not.
        adCounter++
        if (adCounter % 5 == 0) {
            //start loading ad
            val mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd.loadAd(adRequest)
            // The listener is attached after loadAd is called and receives the ad instance.
            mInterstitialAd.adListener = AdListener(mInterstitialAd)
        }
        h.c.b.b.e.r.e.a(this)
        // The chosen grid is written back into the input fields, so the next showSplitDialog
        // starts from these values.
        findViewById<EditText>(R.id.number_columns).setText(columns.toString())
        findViewById<EditText>(R.id.number_lines).setText(lines.toString())

        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "split_image")
            putInt("lines", lines)
            putInt("columns", columns)
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                this
            )
        }

        // The ViewModel takes columns before lines, the opposite order to this callback's
        // parameters. If no image is set, nothing is split.
        if (pickedBitmap != null) viewModel.splitImage(pickedBitmap!!, columns, lines)
    }

    override fun onComplete() {
    }

    fun openGallery() {
        // Only storage permission is needed before the system image picker is launched.
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE).all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
        } else true

        if (permissionGranted) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, EXTERNAL_REQUEST)
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the system reports that an explanation should be shown, toasts are shown around
            // the request. Otherwise the permission is requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "Write permission is needed to create Excel file ", Toast.LENGTH_SHORT).show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
                Toast.makeText(this, "REQUEST Write PERMISSION", Toast.LENGTH_LONG).show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
            }
        }
    }

    fun openCamera() {
        // Only camera permission is checked before CameraActivity is started. Its result comes
        // back under CAMERA_REQUEST.
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.CAMERA).all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
        } else true

        if (permissionGranted) {
            startActivityForResult(Intent(this, CameraActivity::class.java), CAMERA_REQUEST)
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "Write permission is needed to create Excel file ", Toast.LENGTH_SHORT).show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
                Toast.makeText(this, "REQUEST Camera PERMISSION", Toast.LENGTH_LONG).show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
            }
        }
    }

    fun showPickerDialog() {
        val builder = AlertDialog.Builder(this)
        // The inflated view is kept so that its choice rows can be looked up after the dialog is
        // shown.
        val view = layoutInflater.inflate(R.layout.view_picker_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        // Code 0 is given to the gallery row and code 1 to the camera row. Each listener also
        // receives the dialog it belongs to.
        view.findViewById<LinearLayout>(R.id.picker_gallery_choice).setOnClickListener(DialogDismissClickListener(0, this, dialog))
        view.findViewById<LinearLayout>(R.id.picker_camera_choice).setOnClickListener(DialogDismissClickListener(1, this, dialog))
    }

    fun showSplitDialog() {
        h.c.b.b.e.r.e.a(this)
        // Columns is parsed before lines inside the try. If the columns field is not a number,
        // both values stay 1. With columns "3" and an empty lines field, columns stays 3 and lines
        // falls back to 1.
        var columns = 1
        val lines = try {
            columns = findViewById<EditText>(R.id.number_columns).text.toString().toInt()
            findViewById<EditText>(R.id.number_lines).text.toString().toInt()
        } catch (e: NumberFormatException) {
            Log.e("TAG", "Exception: ${e.message}")
            1
        }

        val fragment = SplitFragment()
        val bundle = Bundle()
        // The current grid is passed to the fragment as arguments under "arg_columns" and
        // "arg_lines".
        bundle.putInt("arg_columns", columns)
        bundle.putInt("arg_lines", lines)
        fragment.arguments = bundle
        splitFragment = fragment
        // Registering this activity as the SplitListener is what ties the fragment to onSplit.
        fragment.listener = this
        fragment.show(supportFragmentManager, SPLIT_FRAGMENT)
    }

    private fun openSaveDialog(cropCardsSwipeImages: Boolean = false) {
        if (pickedBitmap != null) {
            // A new SaveFragment is made on each call. It receives the current bitmap and the flag
            // for swipe images.
            pickerDialog = SaveFragment()
            pickerDialog?.setData(pickedBitmap, cropCardsSwipeImages)
            // Any fragment already shown under SAVE_FRAGMENT is removed in its own committed
            // transaction before the new one is shown under the same tag.
            val frag = supportFragmentManager.findFragmentByTag(SAVE_FRAGMENT)
            val ft = supportFragmentManager.beginTransaction()
            frag?.let {
                ft.remove(it)
                ft.commit()
            }
            pickerDialog?.let {
                it.listener = this
                ft.remove(it)
                it.show(supportFragmentManager, SAVE_FRAGMENT)
            }
        } else {
            Toast.makeText(this, "There is no image to save", Toast.LENGTH_SHORT).show()
        }
    }

    // *****************  RESULT MANAGERS  ***********************

    fun showPickedImage(bitmap: Bitmap?) {
        pickedBitmap = bitmap
        // Glide loads the bitmap into the image holder. A null bitmap is passed on to Glide as it
        // is.
        Glide.with(this)
            .load(bitmap)
            .into(findViewById<ImageView>(R.id.picked_image_holder))
    }

    /**
     * Logs a SELECT_CONTENT event with the image size as strings. These may be "null" when no
     * image was decoded.
     */
    private fun logPickedImage(width: String, height: String) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "picked_image")
            putString("image_width", width)
            putString("image_height", height)
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                this
            )
        }
    }

    fun logSelectedItem(itemId: String) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                this
            )
        }
    }

    // *****************  UI/UX MANAGERS  ***********************

    fun updateVisibility(
        pickerVisible: Boolean,
        recyclerVisible: Boolean = false
    ) {
        // picker_container shows only when both flags are false. picked_image_holder shows only
        // when the picker is visible and the list is not. For example, passing false and true
        // shows only photos_rv.
        findViewById<LinearLayout>(R.id.picker_container).visibility = if (pickerVisible.not() && recyclerVisible.not()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.photos_rv).visibility = if (recyclerVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.change_image).visibility = if (pickerVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.picked_image_holder).visibility = if (pickerVisible && !recyclerVisible) View.VISIBLE else View.GONE
    }

    /**
     * Looks up a view by id on each call. Nothing is stored.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    // *****************  VIEWMODEL  ***********************

    // ViewModel
    val viewModel: HomeViewModel by viewModel()

    companion object {
        // EXTERNAL_REQUEST and CAMERA_REQUEST tell the two picker results apart in
        // onActivityResult. The 100 range codes label the permission requests.
        private const val EXTERNAL_REQUEST = 1
        private const val CAMERA_REQUEST = 2
        private const val PERMISSIONS_REQUEST = 100
        private const val STORAGE_PERMISSION_REQUEST = 101
        private const val CAMERA_PERMISSION_REQUEST = 102
        private const val SAVE_FRAGMENT = "SAVE_FRAGMENT"
        private const val SPLIT_FRAGMENT = "SPLIT_FRAGMENT"
        // The permission set that onStart checks before it loads the stored image.
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}
