/*
 * Lets a guest fill up to five photo slots for a stay review, upload each picked image and then
 * submit the uploaded addresses. onCreate reads the review answer and the anonymity flag from the
 * intent, builds five empty PhotoItem slots and shows them in a three-column grid through
 * PhotoAdapter. onPhotoSourceSelected records selectedPosition and starts the camera or gallery
 * picker. onActivityResult then hands the picked file to PhotoUploadTask, which copies it and PUTs
 * it under base_url plus aws_directory, filling the slot on HTTP 200. Submit sends the filled
 * slots' URLs with request code 112, and isUploading, shared with the task, blocks back navigation
 * and submission while an upload runs.
 */
package com.belmelio.app.ui.activity

import unnamed.ErrorLogger2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.belmelio.app.R
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadCancellationDialogFragment
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadOptionsDialogFragment
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadSuccessDialogFragment
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONException
import unnamed.AppPreferences
import unnamed.ApiResponse
import unnamed.DrawableUtils
import androidx.core.content.ContextCompat
import it.sephiroth.android.library.tooltip.Tooltip
import unnamed.ApiRequest3
import com.github.dhaval2404.imagepicker.ImagePicker
import unnamed.ActivityRequestHelper
import unnamed.UiUtils
import unnamed.VolleyNetworkManager

import unnamed.AppUtil
import unnamed.Logger3
/**
 * Implements the listener interfaces of the three upload dialogs and View.OnClickListener, so the
 * dialogs, the toolbar, the info icon and the submit button all call back into this screen.
 */
class RateStayWithGuestPhotosActivity : AnimatedActivity(),
    GuestPhotoUploadOptionsDialogFragment.UploadOptionListener, View.OnClickListener,
    GuestPhotoUploadCancellationDialogFragment.CancelListener,
    GuestPhotoUploadSuccessDialogFragment.GuestPhotoUploadListener {
    var addPhotosLabel: TextView? = null
    var labelPhotoSize: TextView? = null
    var labelUploadInfo: TextView? = null
    var anonymousLabel: TextView? = null
    var anonymousSwitch: SwitchCompat? = null
    /**
     * Only set from the "is_anonymous" extra, to seed the switch in onCreate; submission reads the
     * switch state, not this field.
     */
    var isAnonymous = false
    /**
     * True from the moment a PhotoUploadTask is started until its onPostExecute or onCancelled;
     * while true, showCancelDialog returns early and submit taps are ignored.
     */
    @JvmField
    var isUploading = false
    var submitButton: Button? = null
    /**
     * Index of the slot being filled. It is set in onPhotoSourceSelected and read by
     * PhotoUploadTask when the upload finishes, not when it starts, and also by the request-200
     * branch of onActivityResult.
     */
    @JvmField
    var selectedPosition = 0

    var photoAdapter: PhotoAdapter? = null
    @JvmField
    var guestReviewsResponse: MobileGuestReviewsResponseModel? = null
    @JvmField
    var photos: ArrayList<PhotoItem?>? = ArrayList()
    var photoRecyclerView: RecyclerView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_stay_with_guest_photos)
        val receivedIntent = intent
        if (receivedIntent != null) {
            if (intent.hasExtra("checkout_date")) {
                val checkoutDate = intent.getStringExtra("checkout_date")
                val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
                val fromPush = currentDate.equals(checkoutDate, ignoreCase = true)
            }
            if (intent.hasExtra("booking-id")) {
                val bookingId = intent.getStringExtra("booking-id")
            }
            if (intent.hasExtra("is_anonymous")) {
                isAnonymous = intent.getBooleanExtra("is_anonymous", false)
            }
            if (intent.hasExtra("aws_details")) {
                // The nullable cast yields null for a missing extra but throws ClassCastException
                // if the extra holds another type.
                guestReviewsResponse =
                    intent.getSerializableExtra("aws_details") as MobileGuestReviewsResponseModel?
            }
        }
        setupToolbar(false, true)
        addPhotosLabel = findViewById(R.id.tvLabel1)
        labelPhotoSize = findViewById(R.id.tvLabel2)
        labelUploadInfo = findViewById(R.id.tvLabel3)
        anonymousLabel = findViewById(R.id.tvAnonymous)
        anonymousSwitch = findViewById(R.id.switchAnonymous)
        val ivInfo = findViewById<ImageView>(R.id.ivInfo)
        ivInfo.setOnClickListener(this)
        submitButton = findViewById(R.id.btnSubmitPhotos)
        photoRecyclerView = findViewById(R.id.recyclerView)
        // The range 0..4 is inclusive, so five empty slots are added; with three columns the grid
        // shows a row of three and a row of two.
        for (i in 0..4) {
            val data: PhotoItem = PhotoItem()
            if (photos == null) {
                photos = ArrayList()
            }
            photos?.add(data)
        }
        photoRecyclerView!!.layoutManager = GridLayoutManager(this, 3)
        photoAdapter = PhotoAdapter()
        photoRecyclerView!!.adapter = photoAdapter
        // The switch starts from the intent flag, which stays false when the extra is absent.
        anonymousSwitch!!.isChecked = isAnonymous
        // onClick sends R.id.btn_tool_bar_back to showCancelDialog, and submit to the
        // request-building branch.
        backButton!!.setOnClickListener(this)
        submitButton!!.setOnClickListener(this)
    }

    /**
     * Fills the title and labels from dbHelper strings looked up by key; the views must already
     * have been found in onCreate, or the !! calls throw.
     */
    override fun refreshLabels(isActivityVisible: Boolean) {
        showTitle(dbHelper.getString("add_photos"))
        addPhotosLabel!!.text = dbHelper.getString("add_upto_photos")
        val photoSizeExceedString = dbHelper.getString("alert_message_photo_size_exceed")
        labelPhotoSize!!.text = dbHelper.getString("label_photo_size")
        labelUploadInfo!!.text = dbHelper.getString("label_upload_info")
        anonymousLabel!!.text = dbHelper.getString("upload_photos_anonymously")
        submitButton!!.text = dbHelper.getString("submit_photos")
    }

    /**
     * Only RESULT_OK is handled. Request code 200 clears the selected slot; any other request code
     * is treated as a picker result whose "extra.file_path" extra names the picked file.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // Guards against a missing adapter, list or slot, and against a selectedPosition
                // past the end, before both fields are emptied so the slot shows the add area
                // again.
                if (photoAdapter != null && photos != null && selectedPosition < photos!!.size && photos!![selectedPosition] != null) {
                    photos!![selectedPosition]?.remoteUrl = ""
                    photos!![selectedPosition]?.localPath = ""
                    photoAdapter?.notifyDataSetChanged()
                }
            } else {
                // data!! throws if an OK result arrives without an intent, and File(null) throws
                // if the path extra is missing.
                val filePath = data!!.getStringExtra("extra.file_path")
                val file = File(filePath)
                if (file.exists()) {
                    // Offline while resumed shows the no-network dialog and skips the upload; when
                    // not resumed, the upload starts without a network check.
                    if (resumed && !VolleyNetworkManager.isNetworkConnected(this)) {
                        UiUtils.showInfoDialog(this, dbHelper.getString("ad_no_network"))
                    } else if (file.exists() && file.isFile) {
                        Logger3.debug("uploadImageToS3-fileSize", file.absolutePath + file.length())
                        showWaitDialog(true)
                        val photoUploadTask = PhotoUploadTask(file)
                        // The flag is set before execute, so back and submit are already blocked
                        // when the background work begins.
                        isUploading = true
                        photoUploadTask.execute()
                    }
                }
            }
        }
    }

    /**
     * One grid slot; both fields start as empty strings, and an empty field means the slot has no
     * uploaded photo.
     */
    inner class PhotoItem : Serializable {
        @JvmField
        var localPath: String? = ""
        var remoteUrl: String? = ""
    }

    /**
     * Serves both the toolbar back and the system back. During an upload it returns at once, so
     * back is swallowed; the dialog is not cancelable, so the user must answer through
     * CancelListener.
     */
    fun showCancelDialog() {
        if (isUploading) {
            return
        }
        try {
            val dialogFragment = GuestPhotoUploadCancellationDialogFragment()
            dialogFragment.listener = this
            dialogFragment.isCancelable = false
            dialogFragment.show(
                supportFragmentManager,
                "GuestReviewSubmissionDialogFragment Dialog"
            )
        } catch (e: Exception) {
            // A failure to show the dialog is only logged, and only when Crashlytics reporting is
            // enabled in preferences.
            val prefs = preferences
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_tool_bar_back -> {
                showCancelDialog()
            }
            R.id.btnSubmitPhotos -> {
                // Submit is ignored while an upload runs or when there is no review answer to take
                // guest_review_id from.
                if (isUploading || guestReviewsResponse == null) {
                    return
                }
                val jsonArray = JsonArray()
                val uploadedPhotoUrlArray: MutableList<String?> = ArrayList()
                // Only filled slots are sent, in slot order; for example, slots 0 and 3 filled
                // give a two-element array holding their URLs, first slot 0's, then slot 3's.
                for (photo in photos!!) {
                    if (!TextUtils.isEmpty(photo!!.localPath) && !TextUtils.isEmpty(photo.remoteUrl)) {
                        jsonArray.add(photo.remoteUrl)
                        uploadedPhotoUrlArray.add(photo.remoteUrl)
                    }
                }
                // With no filled slot a toast asks for a photo and no request is sent.
                if (uploadedPhotoUrlArray.size > 0) {
                    Logger3.debug("uploadImageToS3", jsonArray.toString())
                    val photoUrlArray = arrayOfNulls<String>(uploadedPhotoUrlArray.size)
                    showWaitDialog(true)
                    for (i in uploadedPhotoUrlArray.indices) {
                        photoUrlArray[i] = uploadedPhotoUrlArray[i]
                    }
                    val apiClient = ActivityRequestHelper(this)
                    val guestReviewId = guestReviewsResponse!!.guest_review_id
                    val isChecked = anonymousSwitch!!.isChecked
                    val builder =
                        Uri.parse("https://m-bookings.sample-stays.example/api/v12/review_photos").buildUpon()
                    // request code 112 identifies the photo submission in the response callback
                    val request = ApiRequest3(112, 1, builder.build().toString())
                    try {
                        // addParam takes the value first and the key second: review id, switch
                        // state as upload_image_anonymous, the URL JsonArray as remote_photo_url,
                        // then the session locale.
                        request.addParam(guestReviewId, "guest_review_id")
                        request.addParam(isChecked, "upload_image_anonymous")
                        request.addParam(jsonArray, "remote_photo_url")
                        request.addParam(apiClient.sessionManager.locale, "locale")
                    } catch (e: JSONException) {
                        val context = apiClient.context
                        if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(apiClient), e.message, e)
                        }
                    }
                    request.priority = Request.Priority.HIGH
                    // The answer is parsed as MobileGuestReviewsResponseModel; onSuccess
                    // recognises it by request id 112.
                    apiClient.fetchKeyAndSend(request, MobileGuestReviewsResponseModel::class.java)
                } else {
                    UiUtils.showToast(this, dbHelper.getString("add_photo_validation_alert"), false)
                }
            }
            R.id.ivInfo -> {
                try {
                    // Anchors a tooltip to the tapped info icon, shown for 5000 ms at a maximum
                    // width of 550 with an arrow and an overlay; checkNotBuilt is called before
                    // fields are set, and build() precedes creating the view.
                    val toolTipBuilder = Tooltip.Builder()
                    toolTipBuilder.anchor(v)
                    toolTipBuilder.checkNotBuilt()
                    toolTipBuilder.closePolicy = 6
                    toolTipBuilder.duration = 5000L
                    val messageText = dbHelper.getString("sh_tooltip_info_photos")
                    toolTipBuilder.checkNotBuilt()
                    toolTipBuilder.text = messageText
                    toolTipBuilder.checkNotBuilt()
                    toolTipBuilder.maxWidth = 550
                    toolTipBuilder.withArrow(true)
                    toolTipBuilder.withOverlay(true)
                    toolTipBuilder.build()
                    val popup = Tooltip.TooltipView(this, toolTipBuilder)
                    popup.show()
                } catch (e: Exception) {
                    val prefs = preferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
    }

    /**
     * Only closes the wait dialog; a failed request shows no message to the user.
     */
    override fun onError(exceptionMessage: ErrorModel?) {
        dismissProgressDialog()
        exceptionMessage?.requestId
    }

    /**
     * Closes the wait dialog for every answer. Only request 112 with success true opens the
     * non-cancelable success dialog, whose listener is this screen; success false or another id
     * leaves the user on the screen.
     */
    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        if (response.requestId == 112) {
            // The cast throws if data holds another type; null data simply skips the dialog.
            val responseModel = response.data as MobileGuestReviewsResponseModel?
            if (responseModel != null && responseModel.success) {
                try {
                    val dialogFragment = GuestPhotoUploadSuccessDialogFragment()
                    dialogFragment.listener = this
                    dialogFragment.isCancelable = false
                    dialogFragment.show(
                        supportFragmentManager,
                        "GuestReviewSubmissionDialogFragment Dialog"
                    )
                } catch (e: Exception) {
                    val prefs = preferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
    }

    /**
     * Option 1 opens the camera and option 2 the gallery; any other id still updates
     * selectedPosition but starts nothing. The picked file comes back through onActivityResult and
     * is uploaded as long as the request code is not 200.
     */
    override fun onPhotoSourceSelected(optionId: Int, position: Int) {
        selectedPosition = position
        if (optionId == 1) {
            ImagePicker.with(this).cameraOnly().start()
        } else if (optionId == 2) {
            ImagePicker.with(this).galleryOnly().start()
        }
    }

    /**
     * Both helpers run the base back handling directly, so the screen closes without passing
     * through showCancelDialog.
     */
    fun superOnBackPressedWithFlag(flag: Boolean) {
        super.onBackPressed()
    }

    fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * System back never closes the screen directly: it goes through the cancel dialog, and does
     * nothing at all during an upload.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Runs the copy and upload off the main thread and returns a result code: 2 with no review
     * answer, 1 when the copy or upload fails or the server does not answer 200, and 3 when the
     * slot was filled.
     */
    inner class PhotoUploadTask constructor(val photoFile: File) :
        AsyncTask<Any?, Any?, Any?>() {
        public override fun doInBackground(vararg params: Any?): Any? {
            var photoUploadLiveData: Any
            if (guestReviewsResponse == null) {
                photoUploadLiveData = 2
            } else {
                Logger3.debug("uploadImageToS3-start", photoFile.absolutePath)
                // The extension defaults to ".jpg", and the checks are case-sensitive with the
                // last match winning, so a file named "photo.PNG" is sent as ".jpg".
                var extension = ".jpg"
                if (photoFile.name.endsWith(".jpg")) {
                    extension = ".jpg"
                }
                if (photoFile.name.endsWith(".jpeg")) {
                    extension = ".jpeg"
                }
                if (photoFile.name.endsWith(".png")) {
                    extension = ".png"
                }
                // The millisecond clock names the copy, for example IMG_<millis>.png, so two picks
                // in the same millisecond would share a name.
                val currentTime = System.currentTimeMillis().toString()
                // Copies go under SampleStays/compressed on external storage; the .nomedia files
                // in both folders keep media scanners out, and createNewFile simply returns false
                // when they already exist.
                val extRootDir = Environment.getExternalStorageDirectory()
                val supportDir = File(extRootDir, "SampleStays")
                if (!supportDir.exists()) {
                    supportDir.mkdirs()
                }
                val supportNoMediaFile = File(supportDir, ".nomedia")
                try {
                    supportNoMediaFile.createNewFile()
                } catch (e: IOException) {
                    Logger3.warn("FileUtils", e.toString())
                }
                val supportCompressDir = File(supportDir, "compressed")
                if (!supportCompressDir.exists()) {
                    supportCompressDir.mkdirs()
                }
                val supportCompressNoMediaFile = File(supportCompressDir, ".nomedia")
                try {
                    supportCompressNoMediaFile.createNewFile()
                } catch (e: IOException) {
                    Logger3.warn("FileUtils", e.toString())
                }
                val fileName = "IMG_" + currentTime + extension
                val compressedFile = File(supportCompressDir, fileName)
                // Only the file name is kept, and it becomes the last segment of the remote URL.
                val path = compressedFile.name
                // 1 is the default outcome and stays unless the response is HTTP 200.
                photoUploadLiveData = 1
                // The photo goes up under the review's folder (base_url + aws_directory, from the
                // review's answer) and fills the slot it was picked for; 3 refreshes the grid. A
                // failed upload leaves the slot empty.
                try {
                    // copyTo copies the picked file byte for byte, overwriting any file of the
                    // same name.
                    photoFile.copyTo(compressedFile, true)
                    // No separator is added between base_url and aws_directory: base "B",
                    // directory "D" and file "IMG_1.jpg" give "BD/IMG_1.jpg".
                    val remoteUrl = guestReviewsResponse!!.base_url + guestReviewsResponse!!.aws_directory + "/" + path
                    val connection = URL(remoteUrl).openConnection() as HttpURLConnection
                    try {
                        // The body is streamed from the copy; use closes both the file stream and
                        // the connection stream even if copying throws.
                        connection.requestMethod = "PUT"
                        connection.doOutput = true
                        compressedFile.inputStream().use { input -> connection.outputStream.use { input.copyTo(it) } }
                        // Only 200 counts as success; 201 or 204, for example, leave the slot
                        // empty with result 1.
                        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                            // The slot is written on the background thread, using selectedPosition
                            // as it stands now; the grid is redrawn later in onPostExecute.
                            photos!![selectedPosition]?.localPath = compressedFile.absolutePath
                            photos!![selectedPosition]?.remoteUrl = remoteUrl
                            photoUploadLiveData = 3
                        }
                    } finally {
                        // disconnect runs even when writing or reading the response throws.
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    // MalformedURLException is an IOException, so a bad base_url also ends here
                    // with result 1.
                    Logger3.warn("uploadImageToS3", e.toString())
                }
            }
            return photoUploadLiveData
        }

        public override fun onPostExecute(result: Any?) {
            // The main-thread side of the task: the flag and wait dialog are always cleared, but
            // the UI reacts only while resumed, and result 1 shows nothing.
            val resultInt = result as Int?
            super.onPostExecute(resultInt)
            Logger3.debug("uploadImageToS3", "onPostExecute")
            isUploading = false
            dismissProgressDialog()
            if (resumed) {
                if (resultInt == 3) {
                    val adapter = photoAdapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                } else if (resultInt == 2) {
                    // Result 2 shows the no-network dialog only when the device is offline;
                    // online, nothing is shown.
                    if (!VolleyNetworkManager.isNetworkConnected(this@RateStayWithGuestPhotosActivity)) {
                        UiUtils.showInfoDialog(
                            this@RateStayWithGuestPhotosActivity,
                            dbHelper.getString("ad_no_network")
                        )
                    }
                }
            }
        }

        /**
         * Android's default onCancelled(result) calls onCancelled(), so on cancellation both
         * overloads run and the same cleanup happens twice, which is harmless here.
         */
        public override fun onCancelled() {
            super.onCancelled()
            Logger3.debug("uploadImageToS3", "onCancelled")
            isUploading = false
            dismissProgressDialog()
        }

        public override fun onCancelled(result: Any?) {
            super.onCancelled(result as Int?)
            Logger3.debug("uploadImageToS3", "onCancelled integer")
            isUploading = false
            dismissProgressDialog()
        }
    }

    /**
     * Holds the label, the photo image and the add-photo area of one layout_guest_photo_item cell.
     */
    inner class PhotoViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val labelView: TextView
        val addPhotoLayout: LinearLayout
        val photoImageView: ImageView

        init {
            labelView = itemView.findViewById(R.id.tvLabel)
            photoImageView = itemView.findViewById(R.id.ivGuestPhoto)
            addPhotoLayout = itemView.findViewById(R.id.llAddPhoto)
        }
    }


    /**
     * Draws each slot in the photos list: filled slots show the local image, and empty ones show
     * the add-photo area.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The screen, as the row listeners (GuestPhotoClickListener, PhotoClickListener) read it.
        @JvmField val activity = this@RateStayWithGuestPhotosActivity

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val listItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_guest_photo_item, parent, false)
            return PhotoViewHolder(listItem)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as PhotoViewHolder
            viewHolder.labelView.text = dbHelper.getString("add_photo")

            if (photos != null && position < photos!!.size && photos!![position] != null) {
                val data = photos!![position]
                // A filled slot is drawn from its local copy, not from the remote URL.
                if (!TextUtils.isEmpty(data!!.localPath) && !TextUtils.isEmpty(data.remoteUrl)) {
                    viewHolder.photoImageView.visibility = View.VISIBLE
                    viewHolder.addPhotoLayout.visibility = View.GONE
                    val imageFile = File(data.localPath)
                    if (viewHolder.photoImageView.context != null) {
                        try {
                            val placeholder = ContextCompat.getDrawable(
                                viewHolder.photoImageView.context,
                                R.drawable.rd_sq
                            )
                            // Glide loads the local file with the rd_sq placeholder, center crop
                            // and no animation; rounded corners of 10 and a cross fade are added,
                            // with the same file loaded as thumbnail.
                            val requestBuilder = Glide.with(viewHolder.photoImageView.context)
                                .load(imageFile)
                                .dontAnimate()
                                .apply(DrawableUtils.placeholderOptions(placeholder).centerCrop())
                            val roundedBuilder = DrawableUtils.applyCrossFade(
                                DrawableUtils.applyRoundedCorners(
                                    requestBuilder,
                                    viewHolder.photoImageView.context,
                                    10
                                )
                            )
                            val thumbnailContext = viewHolder.photoImageView.context
                            roundedBuilder.thumbnail(Glide.with(thumbnailContext).load(imageFile))
                                .into(viewHolder.photoImageView)
                        } catch (e: Exception) {
                            // Load errors are only logged, when Crashlytics reporting is enabled.
                            if (viewHolder.photoImageView.context != null &&
                                AppPreferences.getInstance(viewHolder.photoImageView.context).isCrashlyticsEnabled()
                            ) {
                                ErrorLogger2.logError(
                                    AppUtil.classTag(viewHolder.photoImageView.context),
                                    e.message,
                                    e
                                )
                            }
                        }
                    }
                } else {
                    viewHolder.photoImageView.visibility = View.GONE
                    viewHolder.addPhotoLayout.visibility = View.VISIBLE
                }
            }
            // Listeners are rebuilt on every bind with this adapter and the current position, so a
            // recycled cell reports its new slot.
            viewHolder.addPhotoLayout.setOnClickListener(GuestPhotoClickListener(this, position))
            viewHolder.photoImageView.setOnClickListener(PhotoClickListener(this, position))
        }

        override fun getItemCount(): Int {
            // Zero when the list is null, otherwise the five slots created in onCreate.
            return if (photos == null) 0 else photos!!.size
        }
    }
}
