/*
 * Records microphone audio to a WAV file and turns it into text shown in a text field, with
 * buttons to copy or clear it. When a take is saved, the recording callback puts its path and name
 * into mediaModel, and loadRecordByPath looks up a stored ToTextRecordModel by that path. Finished
 * text is shown at once, a row with a pending task is queried again, and a new file goes to
 * chooseRecognitionMode. Small files go to startFlashRecognition, and their result string is
 * handled in c(). Larger files are uploaded and a signed CreateRecTask request is sent.
 * recordModel is shared by all these paths: each one sets its status or text and saves it with
 * LitePal.
 */
package com.pelvoria.ioeyun.nuzai.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioFormat
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.ewbi.diew.oij.R
import com.google.gson.Gson
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaStoreHelper
import com.quexin.pickmedialib.MediaUtils
import com.rxjava.rxlife.h_2
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import com.pelvoria.ioeyun.nuzai.App
import com.pelvoria.ioeyun.nuzai.ViewIds
import com.pelvoria.ioeyun.nuzai.ad.AdBaseActivity
import com.pelvoria.ioeyun.nuzai.entity.ToTextModel
import com.pelvoria.ioeyun.nuzai.entity.ToTextQueryBackModel
import com.pelvoria.ioeyun.nuzai.entity.ToTextRecordModel
import com.pelvoria.ioeyun.nuzai.entity.ToTextRequestBackModel
import com.pelvoria.ioeyun.nuzai.util.FileUtil
import com.pelvoria.ioeyun.nuzai.util.PermissionUtil
import com.pelvoria.ioeyun.nuzai.util.SignUtil
import com.pelvoria.ioeyun.nuzai.util.SpHelper
import com.pelvoria.ioeyun.nuzai.util.upload.FileUploader
import com.pelvoria.ioeyun.nuzai.util.upload.UploadListener
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import k.f.i.t
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VideoActivity : AdBaseActivity(), g.f.a.a.a.c {

    /**
     * appId, secretId and secretKey are passed to the flash recognizer; secretId and secretKey
     * also feed the Authorization value built in signRequest.
     */
    private val appId = "YOUR_APP_ID"
    private val secretId = "YOUR_SECRET_ID"
    private val secretKey = "YOUR_SECRET_KEY"

    /**
     * Row for the current file, assigned in loadRecordByPath before any recognition starts;
     * upload, task creation, query and c() all read and save it, so they must run after that
     * assignment.
     */
    private lateinit var recordModel: ToTextRecordModel
    /**
     * Both are written by signRequest and sent as headers by the next request, so they must come
     * from a signRequest call whose body matches that request.
     */
    private var timestamp: String = ""
    private var authorization: String = ""

    /**
     * Read only in toggleRecording, where false shows a dialog instead of starting or stopping a
     * take.
     */
    private var permissionGranted = true
    private lateinit var idealRecorder: l.a.a.a
    /**
     * Set fresh for each take in toggleRecording; the recording callback reads them when the file
     * is saved or when saving fails.
     */
    private var recordFilePath: String? = null
    private var audioFileName: String? = null
    private lateinit var recordConfig: l.a.a.a.i_2
    /**
     * Uptime in milliseconds at the first timer tick of the current take; 0 means the timer has
     * not started, and the timer sets it back to 0 once recording is false.
     */
    private var recordStartTime: Long = 0
    /**
     * Carries the saved take's path and name to chooseRecognitionMode, startFlashRecognition and
     * uploadMediaFile.
     */
    private lateinit var mediaModel: MediaModel

    // 1 save failed, 2 save succeeded
    private var saveState: Int = 0

    /**
     * Set by the clear button and reset when the record button's permissions are granted; while it
     * is true, a take that finishes saving is not loaded.
     */
    private var cleared: Boolean = false


    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main thread and reposts itself at the next whole second of uptime for as long as
     * recording is true, updating the duration label each time; once recording is false it stops
     * reposting, and that ends the chain.
     */
    private val timerTask: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {

            val now = SystemClock.uptimeMillis()
            // Aligns ticks to whole seconds, e.g. now = 12345 gives next = 12345 + (1000 - 345) =
            // 13000.
            val next = now + (1000 - now % 1000)
            if (recording) {
                mainHandler.postAtTime(this, next)
                if (recordStartTime == 0L) recordStartTime = now
                // Whole seconds elapsed, split into fields: 3725 s gives 01:02:05; hours do not
                // wrap, so 100 hours prints as 100.
                val timeGap = (now - recordStartTime) / 1000
                val sec = timeGap % 60
                val min = timeGap / 60 % 60
                val hour = timeGap / 60 / 60
                findViewById<TextView>(ViewIds.tvSoundRecordDuration).text = String.format("%02d:%02d:%02d", hour, min, sec)
            } else {
                recordStartTime = 0
            }


        }
    }
    /**
     * Changed only in the recording callback, not in toggleRecording, so the button icon and the
     * timer follow the recorder's own reports.
     */
    private var recording: Boolean = false


    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("录音转文字")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@VideoActivity.finish()
                }
            }
        )

        // The recorder and its config are built once here, and toggleRecording reuses both for
        // every take.
        idealRecorder = l.a.a.a.k()
        // Uses the microphone as source, with mono 16-bit PCM.
        recordConfig = l.a.a.a.i_2(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)

        mediaModel = MediaModel()


        // Each tap requests recording and storage permissions first; only the granted path resets
        // cleared and starts or stops a take.
        findViewById<QMUIAlphaImageButton>(ViewIds.recordButton).setOnClickListener { v: View? ->
            PermissionUtil.request(
                baseActivity,
                object : PermissionUtil.Callback {
                    override fun onGranted() {
                        cleared = false
                        toggleRecording()
                    }
                },
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }


        findViewById<QMUIAlphaImageButton>(ViewIds.copyButton).setOnClickListener { v: View? ->
            copyResultToClipboard()
        }


        // Sets cleared before calling the recorder, so a take that finishes saving afterwards
        // stays on disk but is not loaded.
        findViewById<QMUIAlphaImageButton>(ViewIds.clearButton).setOnClickListener { v: View? ->
            cleared = true
            findViewById<TextView>(ViewIds.edToText).text = ""
            Toast.makeText(hostContext, "清除成功", Toast.LENGTH_SHORT).show()
            idealRecorder.w()
        }


    }


    /**
     * Copies the field's text as plain text; an empty field only shows a toast and leaves the
     * clipboard unchanged.
     */
    private fun copyResultToClipboard() {
        if (findViewById<TextView>(ViewIds.edToText).text.isEmpty()) {
            Toast.makeText(hostContext, "没有可以复制的内容！", Toast.LENGTH_SHORT).show()
            return
        }
        val cmb = hostContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", findViewById<TextView>(ViewIds.edToText).text))
        Toast.makeText(hostContext, "复制成功！", Toast.LENGTH_SHORT).show()
    }


    /**
     * Defined as a getter, so every read builds a new callback object; toggleRecording reads it
     * once per take.
     */
    private val recordCallback: l.a.a.b
        get() = object : l.a.a.b() {
            // Posting timerTask here starts the tick chain, which keeps going for as long as
            // recording stays true.
            override fun g() {
                recording = true
                mainHandler.post(timerTask)
                findViewById<QMUIAlphaImageButton>(ViewIds.recordButton).setImageResource(R.mipmap.pause_icon)
            }

            // With recording false, the next timer tick resets recordStartTime and does not post
            // again.
            override fun h() {
                recording = false
                findViewById<QMUIAlphaImageButton>(ViewIds.recordButton).setImageResource(R.mipmap.start_icon)
            }

            // When saving fails, the partial file is removed from both the media store and the
            // disk.
            override fun a(s: String?) {
                saveState = 1
                MediaStoreHelper.delete(hostContext, recordFilePath)
                FileUtil.delete(recordFilePath)
                Toast.makeText(hostContext, "录音保存失败！", Toast.LENGTH_SHORT).show()
            }

            // Path and name go into mediaModel before loading, because loadRecordByPath and flash
            // recognition read them from there.
            // A take that was cleared, or that ends after the screen is gone, stays on disk unread.
            override fun b(s: String?) {
                saveState = 2
                // Scanning the file makes the new WAV visible in the media store.
                MediaUtils.scanFile(hostContext, recordFilePath)

                mediaModel.setPath(recordFilePath.toString())
                mediaModel.setName(audioFileName.toString())
                recordFilePath?.let{
                    if (!cleared && !isDestroyed) loadRecordByPath(it)
                }
                Log.d("TAG", "onFileSaveSuccess: " + recordFilePath)
            }
        }


    /**
     * "times" defaults to 1 and each call adds one. The call that reads 5 clears the whole "sp"
     * store, so the count starts again, and then looks the record up like the others.
     */
    private fun loadRecordByPath(path: String) {
        val spHelper = SpHelper(hostContext, "sp")
        if (spHelper.getInt("times", 1) >= 5) {
            spHelper.clear()
            loadRecordByPath(path)
        } else {
            spHelper.putInt("times", spHelper.getInt("times", 1) + 1)


            // Rows are matched by exact file path, so loading the same path again resumes from the
            // status saved earlier.
            val record = LitePal.where("path=?", path)
                .findFirst(ToTextRecordModel::class.java)

            // A path with no row gets a new row that holds only the path; the row is first saved
            // when an upload succeeds or a recognition result is handled.
            if (null == record) {
                //没有历史记录
                recordModel = ToTextRecordModel()
                recordModel.setPath(mediaModel.getPath())
                chooseRecognitionMode()
            } else {
                recordModel = record

                // Status 2 shows the stored text. A row with status 3, or with no task id, falls
                // through, so nothing is shown and no request is sent.
                if (2 == recordModel.getStatus()) {
                    //识别为2（识别成功），有记录，直接进行展示
                    findViewById<TextView>(ViewIds.edToText).text = recordModel.getText()
                } else {
                    // signRequest("Query") has to run before queryRecTaskStatus, because the query
                    // sends the timestamp and Authorization that signing leaves in the fields.
                    if (0L != recordModel.getTaskId()) {
                        if (0 == recordModel.getStatus() || 1 == recordModel.getStatus()) {
                            //识别为0（等待中），为1（识别中），且为异步请求，需调用查询接口
                            signRequest("Query")
                            queryRecTaskStatus()
                        }
                    }
                }
            }
        }
    }


    /**
     * The recognizer is built from appId, secretId and secretKey, and this activity is passed to
     * it.
     */
    private fun startFlashRecognition() {
        val recognizer = g.f.a.a.a.b(appId, secretId, secretKey)
        recognizer.m(this)
        val request = QCloudFlashRecognitionParams.l() as QCloudFlashRecognitionParams
        request.D(mediaModel.getPath())
        // Passes the text after the first dot of the name: "a.wav" gives "wav", "a.b.wav" gives
        // "b.wav", and a name with no dot gives the whole name, because indexOf returns -1.
        request.F(mediaModel.getName().substring(mediaModel.getName().indexOf(".") + 1))
        recognizer.l(request)
    }



    /**
     * 选择识别模式
     */
    private fun chooseRecognitionMode() {
        // This dialog is hidden in c(), on upload failure, when a task request completes, or when
        // the file is refused.
        showProgressDialog("")
        // The limits are 100 * 1024 * 1024 = 104857600 and 512 * 1024 * 1024 = 536870912. Exactly
        // 104857600 goes to the second branch. A duration of 14400000 divides down to 4, so a 300
        // MiB file of that length is uploaded, while 600 MiB or a quotient above 5 is refused.
        if (mediaModel.getSize() < 100 * 1024 * 1024 && mediaModel.getDuration() / 1000 / 60 / 60 < 2) {
            //大小小于100M，时长小于2小时，极速识别
            startFlashRecognition()
        } else if (mediaModel.getSize() <= 512 * 1024 * 1024 && !(mediaModel.getDuration() / 1000 / 60 / 60.toFloat() > 5)) {
            //大小大于100M，小于等于512M，时长小于等于5小时，录音文件识别
            uploadMediaFile()
        } else {
            QMUIDialog.MessageDialogBuilder(baseActivity)
                .setMessage("请选择时长不能长于5小时且文件大小不超过512MB的音频文件")
                .addAction("确定", ConfirmDismissListener)
                .show()
            hideProgressDialog()
        }
    }


    /**
     * 生成签名
     *
     * @param type Distinguish 识别请求       Query  查询
     */
    private fun signRequest(type: String) {

        // Builds a TC3-HMAC-SHA256 Authorization value. The body is hashed into a canonical
        // request, that request is hashed into the string to sign, and a key chain derived from
        // secretKey signs the result.
        val message: String
        val jsonData: String
        val canonicalRequest: String
        // This local hides the field of the same name; the field is changed only at the end.
        val authorization: String
        val stringToSign: String
        val signedHeaders = "content-type;host"
        // Both types share the method, path, empty query and the two signed headers. Only the
        // SHA-256 of jsonData is signed, so these fields must match the body that createRecTask
        // sends, one for one.
        if ("Distinguish" == type) {
            jsonData = "{\"EngineModelType\":\"16k_zh\",\"ChannelNum\":1,\"ResTextFormat\":0," +
                "\"SourceType\":0,\"Url\":\"" + recordModel.getUrl() + "\"}"
            message = "POST\n/\n\ncontent-type:application/json; charset=utf-8\nhost:asr.tencentcloudapi.com\n\n"
        } else {
            // The Query body holds only TaskId, matching the single field that queryRecTaskStatus
            // sends.
            jsonData = "{\"TaskId\":" + recordModel.getTaskId() + "}"
            message = "POST\n/\n\ncontent-type:application/json; charset=utf-8\nhost:asr.tencentcloudapi.com\n\n"
        }


        /* 拼接规范请求串 */
        canonicalRequest = message + signedHeaders + "\n" + SignUtil.sha256Hex(jsonData)
        Log.d("111111", "1. 拼接规范请求串" + "\n" + canonicalRequest)

        /* 拼接待签名字符串 */
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Seconds since the epoch; the same value goes out as X-TC-Timestamp, so the request must
        // use the fields from this same call.
        this.timestamp = (System.currentTimeMillis() / 1000).toString()

        /* 注意时区，否则容易出错 */
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // The scope date is the UTC calendar date, so near midnight it can differ from the local
        // date.
        val date = sdf.format(Date())
        val credentialScope = "$date/asr/tc3_request"
        stringToSign = ("TC3-HMAC-SHA256" + "\n" + timestamp + "\n" + credentialScope + "\n"
            + SignUtil.sha256Hex(canonicalRequest))


        /* 计算签名 */
        var secretDate = SignUtil.hmacSha256(("TC3" + this.secretKey).toByteArray(Charsets.UTF_8), date)
        // Each HMAC is keyed with the previous result: the chain starts from "TC3"+secretKey over
        // the date, then takes "asr", then "tc3_request", and the last key signs stringToSign into
        // a hex signature.
        var secretService = SignUtil.hmacSha256(secretDate, "asr")
        var secretSigning = SignUtil.hmacSha256(secretService, "tc3_request")
        val signature = SignUtil.toHex(SignUtil.hmacSha256(secretSigning, stringToSign))
        Log.d("111111", "2. 拼接规范请求串" + "\n" + stringToSign)
        Log.d("111111", "3. 计算签名")

        /* 拼接authorization */
        authorization = ("TC3-HMAC-SHA256"
            + " "
            + "Credential="
            + this.secretId
            + "/"
            + credentialScope
            + ", "
            + "SignedHeaders="
            + signedHeaders
            + ", "
            + "Signature="
            + signature)
        Log.d("111111", "4. 拼接 Authorization")


        // Only this assignment changes the field, and createRecTask and queryRecTaskStatus send
        // this value.
        this.authorization = authorization
    }

    /**
     * 上传音频文件
     */
    private fun uploadMediaFile() {
        // The upload succeeds or fails independently of recognition; the progress dialog stays up
        // until one of these branches or a task request ends it.
        FileUploader.getInstance().upload(mediaModel.getPath(), object : UploadListener {
            override fun onFailure() {
                // Failure hides the progress dialog here, since no request follows that would do
                // it.
                hideProgressDialog()
                QMUIDialog.MessageDialogBuilder(baseActivity).setMessage("文件上传失败了！")
                    .addAction("确定", UploadFailedDismissListener)
                    .show()
            }

            // The URL is saved first and then signed, because the signed body contains it; signing
            // must come before createRecTask.
            override fun onSuccess(url: String) {

                recordModel.setUrl(url)
                recordModel.saveOrUpdate("id=?", recordModel.getId().toString())

                signRequest("Distinguish")
                createRecTask()
            }
        })
    }


    /**
     * Sends the headers and body fields that signRequest("Distinguish") signed, so any change to
     * these fields must be mirrored there.
     */
    private fun createRecTask() {


        t.p("https://asr.tencentcloudapi.com")
            .g("X-TC-Action", "CreateRecTask")
            .g("X-TC-Version", "2019-06-14")
            .g("X-TC-Timestamp", timestamp)
            .g("Authorization", authorization)
            .d("EngineModelType", "16k_zh")
            .d("ChannelNum", 1)
            .d("ResTextFormat", 0)
            .d("SourceType", 0)
            .d("Url", recordModel.getUrl())
            .b(ToTextRequestBackModel::class.java)
            .g(h_2.c(this))
            .a(object : h.a.a.g.a<ToTextRequestBackModel>() {
                override fun onComplete() {
                    hideProgressDialog()
                }

                override fun d(body: ToTextRequestBackModel) {

                    // An error in the response marks the row 3. Otherwise the row is marked 1 with
                    // the returned task id, which loadRecordByPath later uses to query.
                    if (body.getResponse()!!.getError() != null) {
                        recordModel.setStatus(3)
                        QMUIDialog.MessageDialogBuilder(baseActivity)
                            .setMessage(body.getResponse()!!.getError()!!.getCode() + "：\n" + body.getResponse()!!.getError()!!.getMessage())
                            .addAction("确定", CreateTaskErrorDismissListener)
                            .show()
                    } else {
                        QMUIDialog.MessageDialogBuilder(baseActivity)
                            .setMessage("文件过大或时长过长，将在3小时内完成识别，请稍后查询！")
                            .addAction("确定", CreateTaskSuccessDismissListener)
                            .show()
                        recordModel.setStatus(1)
                        recordModel.setTaskId(body.getResponse()!!.getData()!!.getTaskId()!!)
                    }
                    // Both outcomes are saved, so opening the same path again resumes from this
                    // status.
                    recordModel.saveOrUpdate("id=?", recordModel.getId().toString())
                }

                // A request failure also marks the row 3, so later loads of this path do not query
                // it.
                override fun onError(error: Throwable) {
                    error.printStackTrace()
                    showTipOnTopBar(findViewById(ViewIds.topBar), "识别失败")
                    recordModel.setStatus(3)
                    recordModel.saveOrUpdate("id=?", recordModel.getId().toString())
                }
            })

    }


    /**
     * 查询异步任务
     */
    private fun queryRecTaskStatus() {
        // Needs a signRequest("Query") call made just before for the same task id, since it sends
        // the stored timestamp and Authorization.
        t.p("https://asr.tencentcloudapi.com")
            .g("X-TC-Action", "DescribeTaskStatus")
            .g("X-TC-Version", "2019-06-14")
            .g("X-TC-Timestamp", timestamp)
            .g("Authorization", authorization)
            .d("TaskId", recordModel.getTaskId())
            .b(ToTextQueryBackModel::class.java)
            .g(h_2.c(this))
            .a(object : h.a.a.g.a<ToTextQueryBackModel?>() {

                override fun onComplete() {

                    hideProgressDialog()
                }


                override fun d(body: ToTextQueryBackModel?) {

                    if (body!!.getResponse()!!.getError() != null) {
                        recordModel.setStatus(3)
                        QMUIDialog.MessageDialogBuilder(baseActivity)
                            .setMessage(body.getResponse()!!.getError()!!.getCode() + "：\n" + body.getResponse()!!.getError()!!.getMessage())
                            .addAction("确定", QueryErrorDismissListener)
                            .show()
                    } else {
                        //识别为0（等待中），为1（识别中），为2（识别成功），为3（识别失败）
                        recordModel.setStatus(
                            body.getResponse()!!.getData()!!
                                .getStatus()
                        )
                        // Statuses 0 and 1 only notify; 2 stores and shows the text; 3 shows the
                        // returned error message; any other value changes only the saved status.
                        when (recordModel.getStatus()) {
                            0, 1 -> QMUIDialog.MessageDialogBuilder(baseActivity)
                                .setMessage("文件过大或时长过长，正在后台识别，将在3小时内完成识别，请稍后查询！")
                                .addAction("确定", QueryProcessingDismissListener)
                                .show()
                            2 -> {
                                recordModel.setText(body.getResponse()!!.getData()!!.getResult())
                                findViewById<TextView>(ViewIds.edToText).text = recordModel.getText()
                            }
                            3 -> QMUIDialog.MessageDialogBuilder(baseActivity)
                                .setMessage(body.getResponse()!!.getData()!!.getErrorMsg())
                                .addAction("确定", QueryFailedDismissListener)
                                .show()
                            else -> {}
                        }
                    }
                    // The saved status decides what loadRecordByPath does next time: 2 shows text,
                    // 0 or 1 queries again, and 3 or any other value does nothing.
                    recordModel.saveOrUpdate("id=?", recordModel.getId().toString())
                }

                // A failed query marks the row 3, so later loads of this path no longer query the
                // task.
                override fun onError(error: Throwable) {
                    error.printStackTrace()
                    showTipOnTopBar(findViewById(ViewIds.topBar), "查询识别失败")
                    recordModel.setStatus(3)
                    recordModel.saveOrUpdate("id=?", recordModel.getId().toString())
                }
            })

    }


    /**
     * Calls the recorder to stop when a take is recording, and otherwise starts a new take; the
     * recording flag itself changes only in the callback.
     */
    private fun toggleRecording() {
        if (!permissionGranted) {
            QMUIDialog.MessageDialogBuilder(hostContext).setMessage("您未授予相关权限，录音无法使用！")
                .addAction("确定", NoPermissionDismissListener)
                .show()
            return
        }

        if (recording) {
            idealRecorder.w()
        } else {
            // Each take gets a new name with a .wav suffix, stored under the app root path with a
            // record_ prefix.
            audioFileName = MediaUtils.createFileName() + ".wav"
            recordFilePath = App.getInstance().getRootPath() + "/record_" + audioFileName
            idealRecorder.s(recordFilePath!!)
            idealRecorder.apply { r(recordConfig); q(Int.MAX_VALUE); u(200) }
            // The callback is read through its getter, so each take gets a new callback object.
            idealRecorder.t(recordCallback)
            idealRecorder.v()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sound_record
    }

    // Leaving the screen ends a running take and its timer, so neither outlives the screen.
    override fun onDestroy() {
        mainHandler.removeCallbacks(timerTask)
        if (recording) idealRecorder.w()
        super.onDestroy()
    }

    /**
     * Handles the result string. A null or empty string marks the row 3. Otherwise the string is
     * parsed into ToTextModel.
     */
    override fun c(
        request: g.f.a.a.a.b?,
        result: String?,
        exception: Exception?
    ) {
        hideProgressDialog()
        if (null == result || result.isEmpty()) {
            showTipOnTopBar(findViewById(ViewIds.topBar), "转文字失败")
            recordModel.setStatus(3)
        } else {
            val toTextModel =
                Gson().fromJson<ToTextModel>(result, ResultTypeToken().type)
            // Counts as success only when code is 0 and flash_result has at least one entry; only
            // the first entry's text is kept.
            val res = toTextModel.getCode() == 0 && toTextModel.getFlash_result() != null &&
                !toTextModel.getFlash_result()!!.isEmpty()
            if (res) {
                val text = toTextModel.getFlash_result()!![0].getText()
                recordModel.setText(text)
                recordModel.setStatus(2)
                findViewById<TextView>(ViewIds.edToText).text = recordModel.getText()
            } else {
                recordModel.setStatus(3)
                QMUIDialog.MessageDialogBuilder(baseActivity).setMessage(toTextModel.getMessage()).addAction(
                    "确定", ResultErrorDismissListener
                ).show()
            }
        }
        // Saved on every path, so the status set here is what loadRecordByPath finds for this path
        // next time.
        recordModel.saveOrUpdate("id=?", recordModel.getId().toString())
    }

}
