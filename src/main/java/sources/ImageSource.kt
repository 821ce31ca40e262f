package sources

import java.io.InputStream

/** Encoded image bytes to decode. */
class ImageSource(val bytes: ByteArray)

/** An encoded image stream to decode. */
class ImageStream(val stream: InputStream)
