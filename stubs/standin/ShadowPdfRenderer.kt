// Stand-in for Android's PdfRenderer under Robolectric: shadows that hand the page count, page size and drawing on to PDFBox.
package standin

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.awt.image.BufferedImage
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject lateinit var real: PdfRenderer

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        documents[real] = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    fun getPageCount() = documents[real]!!.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = PdfRenderer.Page::class.java
        .getDeclaredConstructor(PdfRenderer::class.java, Int::class.java)
        .apply { isAccessible = true }
        .newInstance(real, index)

    @Implementation
    fun close() {
        documents.remove(real)?.close()
    }

    companion object {
        /** Each open renderer's document, where its pages find it. */
        val documents = HashMap<PdfRenderer, PDDocument>()
    }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private lateinit var document: PDDocument
    private var index = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        document = ShadowPdfRenderer.documents[renderer]!!
        this.index = index
    }

    /** Page size in points. */
    private fun box() = document.getPage(index).cropBox

    @Implementation
    fun getWidth() = box().width.toInt()

    @Implementation
    fun getHeight() = box().height.toInt()

    /** Draws the whole page over the bitmap's pixels, stretched to its size (clip and matrix not applied). */
    @Implementation
    fun render(bitmap: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, w, h, pixels, 0, w)
        // An ARGB page image leaves unpainted parts clear, so the bitmap's own pixels show through.
        val page = PDFRenderer(document).renderImage(index, w / box().width, ImageType.ARGB)
        image.createGraphics().apply { drawImage(page, 0, 0, w, h, null) }.dispose()
        image.getRGB(0, 0, w, h, pixels, 0, w)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    @Implementation
    fun close() {}
}
