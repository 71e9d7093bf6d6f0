package com.rentetix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.ContactsContract
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ContactsStore

@RunWith(RobolectricTestRunner::class)
class OfflineOcrModuleTest {
    private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    private val module = OfflineOcrPackage().createNativeModules(context).single() as OfflineOcrModule

    /** Runs one call; gives what it resolved, or the code it rejected with. */
    private fun call(start: (Promise) -> Unit): Any? {
        val done = CountDownLatch(1)
        var got: Any? = null
        start(object : Promise {
            override fun resolve(value: Any?) { got = value; done.countDown() }
            // Only the rejection code is kept, so tests compare the result against strings such as
            // OCR_ERROR.
            override fun reject(code: String, message: String?, throwable: Throwable?) { got = code; done.countDown() }
        })
        // Fails the test, rather than hanging, if neither callback runs within 60 seconds.
        assertTrue(done.await(60, TimeUnit.SECONDS))
        return got
    }

    private fun content(name: String, bytes: ByteArray) = Uri.parse("content://media/$name").also {
        shadowOf(context.contentResolver).registerInputStream(it, ByteArrayInputStream(bytes))
    }

    /**
     * Lowercase hex of SHA-256, two digits per byte, the form the module's sha256 value must
     * equal.
     */
    private fun sha(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun packageRegistersOnlyTheModule() {
        assertEquals("OfflineOcr", module.getName())
        assertEquals(0, OfflineOcrPackage().createViewManagers(context).size)
    }

    @Test
    fun contactsSkipBlankFoldTurkishAndSortTurkish() {
        val store = Robolectric.setupContentProvider(ContactsStore::class.java, ContactsContract.AUTHORITY)
        // Row 3 has a blank name and is expected to vanish; row 6 has a padded name and phone that
        // are expected trimmed.
        store.rows = listOf(
            arrayOf("1", "Zeynep", "5"), arrayOf("2", "İpek", "1"), arrayOf("3", "  ", "7"), arrayOf("4", "ipek", "2"),
            arrayOf("5", "Irmak", "3"), arrayOf("6", " Cem ", " 4 "), arrayOf("7", "Çiğdem", "6"), arrayOf("8", "IRMAK", "8"),
        )
        val got = (call { module.getDeviceContacts(it) } as List<*>).map { (it as Map<*, *>).let { c -> "${c["id"]} ${c["name"]} ${c["phone"]}" } }
        // Order follows the Turkish alphabet C, Ç, I, İ, Z. The rows ipek and IRMAK, which equal
        // İpek and Irmak under Turkish case folding, are dropped, leaving the first row of each.
        assertEquals(listOf("6 Cem 4", "7 Çiğdem 6", "5 Irmak 3", "2 İpek 1", "1 Zeynep 5"), got)
        store.rows = emptyList()
        // With no rows, the module resolves an empty list rather than rejecting.
        assertEquals(emptyList<Any>(), call { module.getDeviceContacts(it) })
    }

    @Test
    fun imageReadInPlaceOrFromACacheCopy() {
        val bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        // Large text in the default black paint on white, so OCR can read RECEIPT.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.drawText("RECEIPT", 30f, 160f, Paint().apply { textSize = 140f })
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val file = File(context.filesDir, "r.png").apply { writeBytes(bytes) }
        val inPlace = call { module.recognizeReceipt(Uri.fromFile(file).toString(), "image/png", it) } as Map<*, *>
        assertTrue(inPlace["text"].toString(), "RECEIPT" in inPlace["text"].toString())
        assertEquals(listOf(sha(bytes), "image"), listOf(inPlace["sha256"], inPlace["sourceType"]))
        // A file URI is read in place, and the source file must survive the call.
        assertTrue(file.exists())
        assertEquals(inPlace, call { module.recognizeReceipt(content("r", bytes).toString(), "image/png", it) })
        // An unregistered content URI makes the module reject with OCR_ERROR.
        assertEquals("OCR_ERROR", call { module.recognizeReceipt("content://media/missing", "image/png", it) })
        call { module.getDeviceContacts(it) } // the worker deletes a copy after it answers: wait for its next call
        // No cache copies with the module's file prefix may remain after the worker's next call.
        assertEquals(emptyList<String>(), context.cacheDir.list()!!.filter { it.startsWith("havuzla_ocr_") })
    }

    @Test
    fun pdfReadsFirstThreePagesSkippingBlankOnes() {
        val bytes = PDDocument().use { doc ->
            for (word in listOf("ALPHA", "", "GAMMA", "DELTA")) {
                val page = PDPage().also(doc::addPage)
                if (word.isNotEmpty()) PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(FontName.HELVETICA_BOLD), 72f)
                    it.newLineAtOffset(60f, 600f); it.showText(word); it.endText()
                }
            }
            ByteArrayOutputStream().also(doc::save).toByteArray()
        }
        // A vague MIME type: the copy keeps the URI's .pdf name, which marks it as PDF.
        val got = call { module.recognizeReceipt(content("scan.pdf", bytes).toString(), "application/octet-stream", it) }
        // Pages 1 and 3 give ALPHA and GAMMA, each followed by a newline; blank page 2 adds
        // nothing, and DELTA on page 4 lies past the first three pages.
        assertEquals(mapOf("text" to "ALPHA\nGAMMA\n", "sha256" to sha(bytes), "sourceType" to "pdf"), got)
    }
}
