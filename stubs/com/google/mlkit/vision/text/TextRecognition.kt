// Stand-in for ML Kit text recognition: hands each image on to the tesseract command.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.IOException
import java.util.concurrent.FutureTask

object TextRecognition {
    @JvmStatic fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}

class Text(val text: String)

class TextRecognizer {
    fun process(image: InputImage): Task<Text> {
        val work = FutureTask {
            try {
                val process = ProcessBuilder("tesseract", image.file.path, "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start()
                val out = process.inputStream.bufferedReader().readText()
                if (process.waitFor() != 0) throw IOException("tesseract failed on ${image.file}")
                Text(out.trim())
            } finally {
                if (image.temporary) image.file.delete()
            }
        }
        // Unlike ML Kit, where the task completes later, this stub finishes recognition before
        // process returns.
        work.run()
        return Task(work)
    }

    fun close() {}
}
