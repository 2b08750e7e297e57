/* Stand-in for RxHttp's download progress value (rxhttp.wrapper.entity), which no registry here serves. */
package rxhttp.wrapper.entity

class Progress(val currentSize: Long, val totalSize: Long)
