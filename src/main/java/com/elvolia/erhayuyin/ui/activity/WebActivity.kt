/*
 * Shows a web page in an AgentWeb view, taking its URL from the intent extra keyed by URL. Base64
 * images that the page hands back arrive in saveImageListener, which writes them to a new file in
 * the app's external pictures folder and reports the result by toast.
 */
package com.elvolia.erhayuyin.ui.activity

import android.os.Bundle
import android.os.Environment
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.elvolia.erhayuyin.intereface.AgentWebInterface
import com.elvolia.erhayuyin.intereface.SaveImageListener
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.just.agentweb.AgentWeb
import java.io.File

/**
 * 网页：intent 带上 URL；页面通过 JS 对象 "android" 调用 AgentWebInterface
 */
class WebActivity : AppCompatActivity(), SaveImageListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string here, not null.
        val agentWeb = AgentWeb(this, intent.getStringExtra(URL).isEmptyNotNull())
        agentWeb.webView.addJavascriptInterface(AgentWebInterface(agentWeb, this, this, this), "android")
        setContentView(agentWeb.webView)
    }

    /**
     * 把页面给的 base64 图片保存到应用的图片目录
     */
    override fun saveImageListener(mBase64: String?) {
        val bytes = try {
            // A data URL such as "data:image/png;base64,AAAA" is cut down to "AAAA". Text without
            // the marker is decoded whole, and malformed base64 falls to the catch and becomes
            // null.
            Base64.decode(mBase64.isEmptyNotNull().substringAfter("base64,"), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Null or empty input decodes to an empty array, so it also takes this failure path.
        if (bytes == null || bytes.isEmpty()) {
            toastShowBootom("图片保存失败")
            return
        }
        // createTempFile puts random digits between "image_" and ".png", so each save makes a new
        // file and never overwrites an earlier one.
        val file = File.createTempFile("image_", ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        file.writeBytes(bytes)
        toastShowBootom("图片已保存到 ${file.path}")
    }

    companion object {
        const val URL = "url"
    }
}
