/*
 * Gives JavaScript two promise-based native calls that run on one background thread: one reads the
 * phone's contacts, and the other extracts text from an image or PDF with ML Kit's on-device Latin
 * recognizer. Contacts are de-duplicated by lowercased display name and sorted with Turkish
 * collation. For recognition, any non-file URI is first copied to a temporary cache file. That
 * file is hashed with SHA-256, then run through OCR, either as one image or as up to three
 * rendered PDF pages. Because both calls share the single executor, jobs queue and never overlap.
 */
package com.rentetix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.Collator
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.DeviceContact

class OfflineOcrModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Each bridge call returns at once and its work runs here. This keeps blocking calls such as
     * Tasks.await off the JS thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun getName(): String = "OfflineOcr"

    @ReactMethod
    fun getDeviceContacts(promise: Promise) {
        // Resolves with an array of maps holding id, name and phone, or rejects with
        // CONTACTS_ERROR.
        executor.execute {
            try {
                // Keyed by lowercased name, so only the first phone row seen for a name is kept.
                // For example, rows for one contact with numbers A then B yield a single entry
                // with A.
                val contacts = mutableMapOf<String, DeviceContact>()
                // A null selection and null sort order return every phone row. If the cursor
                // itself is null, the result is an empty array.
                val cursor = reactApplicationContext.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ),
                    null,
                    null,
                    null
                )

                cursor?.use { source ->
                    val idIndex = source.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val nameIndex = source.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val phoneIndex = source.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    while (source.moveToNext()) {
                        val name = if (nameIndex >= 0) source.getString(nameIndex)?.trim() else null
                        if (name.isNullOrBlank()) continue
                        // Lowercases with Turkish rules, so "I" becomes dotless "ı" rather than
                        // "i", and keys match the way Turkish names are written.
                        val key = name.lowercase(Locale.forLanguageTag("tr-TR"))
                        if (contacts.containsKey(key)) continue
                        contacts[key] = DeviceContact(
                            id = if (idIndex >= 0) source.getString(idIndex) ?: key else key,
                            name = name,
                            phone = if (phoneIndex >= 0) source.getString(phoneIndex)?.trim().orEmpty() else ""
                        )
                    }
                }

                // Sorting follows Turkish alphabet order, so a name starting with "Ç" comes after
                // all the "C" names instead of being placed by code point.
                val collator = Collator.getInstance(Locale.forLanguageTag("tr-TR"))
                val rows = Arguments.createArray()
                contacts.values
                    .sortedWith(compareBy(collator) { it.name })
                    .forEach { contact ->
                        val row = Arguments.createMap()
                        row.putString("id", contact.id)
                        row.putString("name", contact.name)
                        row.putString("phone", contact.phone)
                        rows.pushMap(row)
                    }
                promise.resolve(rows)
            } catch (error: Exception) {
                promise.reject("CONTACTS_ERROR", error.message ?: "Rehber okunamadı", error)
            }
        }
    }

    @ReactMethod
    fun recognizeReceipt(uriString: String, mimeType: String, promise: Promise) {
        executor.execute {
            var temporaryFile: File? = null
            try {
                val source = Uri.parse(uriString)
                val path = source.path
                // Files behind file URIs are read in place. Any other scheme is copied first,
                // because PdfRenderer needs a seekable descriptor opened on a real file.
                val file = if (source.scheme == "file" && path != null) {
                    File(path)
                } else {
                    // The suffix matters later, since the PDF check also looks at the file name.
                    val extension = when {
                        mimeType.lowercase(Locale.ROOT).contains("pdf") || uriString.lowercase(Locale.ROOT).endsWith(".pdf") -> ".pdf"
                        else -> ".img"
                    }
                    val copy = File.createTempFile("havuzla_ocr_", extension, reactApplicationContext.cacheDir)
                    // Stored before the copy starts, so the finally block deletes the file even if
                    // copying fails.
                    temporaryFile = copy
                    reactApplicationContext.contentResolver.openInputStream(source)?.use { input ->
                        FileOutputStream(copy).use { output -> input.copyTo(output) }
                    } ?: throw IllegalArgumentException("Dosya okunamadı: $uriString")
                    copy
                }

                // Hashes the whole file in 16 KiB chunks, so large PDFs are never held in memory
                // all at once.
                val digest = MessageDigest.getInstance("SHA-256")
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(16 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        digest.update(buffer, 0, read)
                    }
                }
                // "%02x" turns a negative byte into its unsigned form, so -1 prints as "ff". The
                // result is always 64 lowercase hex characters.
                val sha256 = digest.digest().joinToString("") { "%02x".format(it) }

                val isPdf = mimeType.lowercase(Locale.ROOT).contains("pdf") || file.name.lowercase(Locale.ROOT).endsWith(".pdf")
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                val text = StringBuilder()

                // The client is closed on every path, failed recognition or rendering included.
                try {
                    if (!isPdf) {
                        val image = InputImage.fromFilePath(reactApplicationContext, Uri.fromFile(file))
                        // Tasks.await blocks this executor thread until ML Kit finishes.
                        val result = Tasks.await(recognizer.process(image))
                        text.append(result.text)
                    } else {
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                            PdfRenderer(descriptor).use { renderer ->
                                val pageCount = min(renderer.pageCount, 3)
                                for (index in 0 until pageCount) {
                                    renderer.openPage(index).use { page ->
                                        // Scale the page so its longer side is about 2200 px, within 1.5x..3.5x
                                        val maxDimension = max(page.width, page.height).coerceAtLeast(1)
                                        // Example: a 595x842 page gives 2200/842 ≈ 2.61, which
                                        // renders at 1553x2198. A 2000-unit page gives 1.1, which
                                        // is raised to 1.5. A 100-unit page gives 22, which is
                                        // capped at 3.5.
                                        val renderScale = (2200f / maxDimension).coerceIn(1.5f, 3.5f)
                                        // Each side is held to at least 100 pixels.
                                        val width = (page.width * renderScale).roundToInt().coerceAtLeast(100)
                                        val height = (page.height * renderScale).roundToInt().coerceAtLeast(100)
                                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                        try {
                                            val canvas = Canvas(bitmap)
                                            // Paints the page white first, so areas the page
                                            // leaves unpainted are not transparent when passed to
                                            // OCR.
                                            canvas.drawColor(Color.WHITE)
                                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                            val image = InputImage.fromBitmap(bitmap, 0)
                                            val result = Tasks.await(recognizer.process(image))
                                            // Blank pages are skipped. Each page's text ends with
                                            // a newline, while image results are appended with
                                            // none.
                                            if (result.text.isNotBlank()) {
                                                text.append(result.text).append("\n")
                                            }
                                        } finally {
                                            // Frees the pixel memory of each page before the next
                                            // page's bitmap is allocated.
                                            bitmap.recycle()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    recognizer.close()
                }

                val result = Arguments.createMap()
                result.putString("text", text.toString())
                result.putString("sha256", sha256)
                // Reports which path was taken, so callers can tell PDF text from image text.
                result.putString("sourceType", if (isPdf) "pdf" else "image")
                promise.resolve(result)
            } catch (error: Exception) {
                promise.reject("OCR_ERROR", error.message ?: "Offline OCR hatası", error)
            } finally {
                try {
                    // Only the temporary copy is removed, never a file read in place. A failed
                    // delete is ignored, so it cannot override the promise outcome.
                    temporaryFile?.delete()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
