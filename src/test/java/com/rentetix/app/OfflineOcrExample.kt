/*
 * Manual run under Robolectric. It loads contact rows from a file into ContactsStore under the
 * contacts authority, picks the module named OfflineOcr, and prints what getDeviceContacts and
 * then recognizeReceipt resolve or reject with, one call after the other.
 */
package com.rentetix.app

import android.net.Uri
import android.provider.ContactsContract
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ContactsStore

/**
 * Does React Native's part: mvn -q -B test -Dtest=OfflineOcrExample -Dreceipt=FILE_OR_URI -DmimeType=TYPE -Dcontacts=FILE
 * (contacts: one "id;name;phone" a line).
 */
@RunWith(RobolectricTestRunner::class)
class OfflineOcrExample {
    @Test
    fun run() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // Each non-blank line is split on ';' into one row array; blank lines are dropped.
        Robolectric.setupContentProvider(ContactsStore::class.java, ContactsContract.AUTHORITY).rows =
            File(System.getProperty("contacts")).readLines().filter { it.isNotBlank() }.map { it.split(";").toTypedArray() }
        val module = OfflineOcrPackage().createNativeModules(context).first { it.getName() == "OfflineOcr" } as OfflineOcrModule
        val receipt = System.getProperty("receipt")
        // A value containing :// is used as a URI as it stands; otherwise it is treated as a path
        // and turned into an absolute file URI.
        val uri = if ("://" in receipt) receipt else Uri.fromFile(File(receipt).absoluteFile).toString()
        await { module.getDeviceContacts(it) }
        await { module.recognizeReceipt(uri, System.getProperty("mimeType"), it) }
    }

    private fun await(call: (Promise) -> Unit) {
        val done = CountDownLatch(1)
        call(object : Promise {
            override fun resolve(value: Any?) { println(value); done.countDown() }
            override fun reject(code: String, message: String?, throwable: Throwable?) { println("$code: $message"); done.countDown() }
        })
        // There is no timeout, so a call that never settles blocks the run.
        done.await()
    }
}
