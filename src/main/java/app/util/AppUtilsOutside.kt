/*
 * Gathers standalone helpers on a single object, and none of them shares state with the others.
 * The matrix helpers read and write each Matrix's flat row-major data by the sizes in its shape.
 * Each of them checks CrashGuard first and returns early, with null or nothing, when it reports
 * AppUtils as crashing. Any Throwable is handed to CrashGuard.handleThrowable, so a bad shape or
 * index gives null rather than an exception. The rest build an image staging request, unwrap or
 * compute a coroutine's result, and resolve a view model for a fragment.
 */
package app.util

import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.lifecycle.e2_2
import com.facebook.FacebookException
import com.facebook.HttpMethod
import coroutine.Failure
import coroutine.ParticipantCallbacks
import graph.AccessToken
import graph.StagedFile
import graph.StagingRequest
import java.io.File
import java.io.FileNotFoundException
import job.ScopedJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import network.GraphCallback
import qualifier.ScopeQualifier
import scope.ColorParser
import shield.CrashGuard
import tensor.ShapeMath
import viewmodel.FlowUtils

/**
 * Library copies merged into AppUtils that do not compile against the real libraries, kept outside the build
 * (pom.xml build.outside): the Facebook SDK's image staging request and its ML tensor operators (they write
 * MTensor's private shape and data), kotlinx.coroutines' internal undispatched start and result unboxing
 * (internal classes), and Koin's view-model resolution in a form its current API does not have. Nothing calls them.
 */
object AppUtilsOutside {
        /**
         * A "file" Uri with a path is opened read-only and staged as that descriptor, while a
         * "content" Uri is staged as the Uri itself. Both go as the single "file" parameter of a
         * POST to me/staging_resources with the given token and callback. Any other scheme, or a
         * "file" Uri whose path is null, falls through to the exception.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun stageImageUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphCallback?): StagingRequest {
            val imagePath = imageUri.path
            if ("file" == imageUri.scheme && imagePath != null) {
                val descriptor = ParcelFileDescriptor.open(File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY)
                val stagedFile = StagedFile(descriptor)
                val parameters = Bundle(1)
                parameters.putParcelable("file", stagedFile)
                return StagingRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
            if ("content" != imageUri.scheme) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            val stagedFile = StagedFile(imageUri)
            val parameters = Bundle(1)
            parameters.putParcelable("file", stagedFile)
            return StagingRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }

        /**
         * A Failure becomes a failed Result carrying its cause; any other value, null included,
         * becomes a successful Result of that value itself.
         */
        @JvmStatic
        fun unwrapResult(file: Any?): Result<Any?> {
            return if (file is Failure) Result.failure(file.cause) else Result.success(file)
        }

        /**
         * Sets every negative entry to zero in place, so [-1.5, 0, 2] becomes [0, 0, 2].
         */
        @JvmStatic
        fun clampNonNegative(x: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val data = x.data
                for (i in data.indices) {
                    if (data[i] < 0.0f) {
                        data[i] = 0.0f
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        /**
         * Runs a softmax over each row of a rows×columns matrix in place. The row's maximum is
         * subtracted before exp so that large values cannot overflow. For example, [1, 2, 3] has
         * max 3, and its exps are 0.135, 0.368 and 1, which sum to 1.503. Dividing by that sum
         * gives about [0.090, 0.245, 0.665].
         */
        @JvmStatic
        fun softmaxRows(x: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val rows = shape[0]
                val columns = shape[1]
                val data = x.data
                for (row in 0 until rows) {
                    val start = row * columns
                    val end = start + columns
                    var max = Float.NEGATIVE_INFINITY
                    for (i in start until end) {
                        val value = data[i]
                        if (value > max) {
                            max = value
                        }
                    }
                    var sum = 0.0f
                    for (i in start until end) {
                        data[i] = Math.exp((data[i] - max).toDouble()).toFloat()
                        sum += data[i]
                    }
                    for (i in start until end) {
                        data[i] /= sum
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        /**
         * Starts block on receiver without dispatching, with coroutine as its continuation, and a
         * throw during that start is recorded as a Failure. A block that suspends, or a
         * completeOnce that answers COMPLETING_WAITING, yields COROUTINE_SUSPENDED to the caller.
         * Otherwise a Failure state is rethrown as its cause, and any other state is unboxed and
         * returned.
         */
        @JvmStatic
        fun <T> runCoroutine(coroutine: ScopedJob<T>, receiver: ScopedJob<T>, block: suspend ScopedJob<T>.() -> T): Any? {
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                Failure(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.completeOnce(result)
            if (state === ParticipantCallbacks.COMPLETING_WAITING) {
                return COROUTINE_SUSPENDED
            }
            if (state is Failure) {
                throw state.cause
            }
            return ParticipantCallbacks.unboxState(state)
        }

        /**
         * Builds a new columns×rows matrix in which source [row][column] lands at target
         * [column][row]. In a 2×3 matrix, element (1, 2) is read from index 1·3+2 = 5 and written
         * to index 2·2+1 = 5 of the 3×2 result.
         */
        @JvmStatic
        fun transpose2D(x: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val rows = shape[0]
                val columns = shape[1]
                val result = Matrix(intArrayOf(columns, rows))
                val source = x.data
                val target = result.data
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        target[column * rows + row] = source[row * columns + column]
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Reverses the three axes, so a (first, second, third) matrix becomes (third, second,
         * first). Source element [i][j][k] at i·second·third + j·third + k is written to target
         * [k][j][i] at k·second·first + j·first + i.
         */
        @JvmStatic
        fun transpose3D(x: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val first = shape[0]
                val second = shape[1]
                val third = shape[2]
                val result = Matrix(intArrayOf(third, second, first))
                val source = x.data
                val target = result.data
                for (i in 0 until first) {
                    for (j in 0 until second) {
                        for (k in 0 until third) {
                            target[j * first + k * first * second + i] = source[j * third + i * second * third + k]
                        }
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Adds bias[k] to every element of channel k across all batches and positions of a
         * batch×length×channels matrix, in place.
         */
        @JvmStatic
        fun addBias(x: Matrix, b: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val data = x.data
                val bias = b.data
                for (i in 0 until batch) {
                    for (j in 0 until length) {
                        for (k in 0 until channels) {
                            data[j * channels + i * length * channels + k] += bias[k]
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        /**
         * Joins the matrices side by side, taking the row count from the first matrix. For each
         * row, each matrix's row slice is copied in argument order. For example, joining 2×2 and
         * 2×3 gives 2×5, and its row 1 takes two values from index 2 of the first into offset 5,
         * then three values from index 3 of the second into offset 7. An empty argument list fails
         * on matrices[0], so the result is null.
         */
        @JvmStatic
        fun concatColumns(vararg matrices: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val rows = matrices[0].shape[0]
                var totalColumns = 0
                for (matrix in matrices) {
                    totalColumns += matrix.shape[1]
                }
                val result = Matrix(intArrayOf(rows, totalColumns))
                val resultData = result.data
                for (row in 0 until rows) {
                    var offset = row * totalColumns
                    for (matrix in matrices) {
                        val columns = matrix.shape[1]
                        System.arraycopy(matrix.data, row * columns, resultData, offset, columns)
                        offset += columns
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Performs a one-dimensional valid convolution with stride 1. x is
         * batch×length×inChannels, and w is laid out kernel×inChannels×outChannels. Each output
         * [n][o][co] sums x[n][o+k][ci]·w[k][ci][co] over k and ci. The output length is length −
         * kernel + 1, so 10 positions with a kernel of 3 give 8.
         */
        @JvmStatic
        fun convolve(x: Matrix, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val xShape = x.shape
                val batch = xShape[0]
                val length = xShape[1]
                val inChannels = xShape[2]
                val wShape = w.shape
                val kernel = wShape[0]
                val outLength = length - kernel + 1
                val outChannels = wShape[2]
                val out = Matrix(intArrayOf(batch, outLength, outChannels))
                val xData = x.data
                val outData = out.data
                val wData = w.data
                for (n in 0 until batch) {
                    for (co in 0 until outChannels) {
                        for (o in 0 until outLength) {
                            var sum = 0.0f
                            for (k in 0 until kernel) {
                                for (ci in 0 until inChannels) {
                                    sum = xData[(k + o) * inChannels + length * inChannels * n + ci] *
                                        wData[(k * inChannels + ci) * outChannels + co] + sum
                                }
                            }
                            outData[o * outChannels + outLength * outChannels * n + co] = sum
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Multiplies x by w, then adds b[o] to column o of every row, taking the output width from
         * b's length. If matMul returns null, the !! throws, which ends in handleThrowable and a
         * null result.
         */
        @JvmStatic
        fun linearForward(x: Matrix, w: Matrix, b: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val batch = x.shape[0]
                val outDim = b.shape[0]
                val out = matMul(x, w)!!
                val bias = b.data
                val outData = out.data
                for (i in 0 until batch) {
                    for (o in 0 until outDim) {
                        outData[i * outDim + o] += bias[o]
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * For text i, row tokens[j] of w (dimension floats) is copied to out[i][j] for each of the
         * 128 positions. A token id at or beyond w's row count fails the copy, so the result is
         * null.
         */
        @JvmStatic
        fun embedding(texts: Array<String>, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val count = texts.size
                val dimension = w.shape[1]
                // every text is vectorized into 128 token ids
                val out = Matrix(intArrayOf(count, 128, dimension))
                val outData = out.data
                val wData = w.data
                for (i in 0 until count) {
                    val tokens = TextVectorizer.vectorize(texts[i])
                    for (j in 0 until 128) {
                        System.arraycopy(wData, tokens[j] * dimension, outData, j * dimension + dimension * 128 * i, dimension)
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Reshapes x in place to its first dimension by the product of the rest, so a (2, 3, 4)
         * shape becomes (2, 12). The data is copied into a fresh array sized by the capacity
         * ShapeMath gives for the new shape, copying at most the old size. A shape with one or no
         * dimension is left as it is.
         */
        @JvmStatic
        fun flatten(x: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                if (1 >= shape.size) {
                    return
                }
                var flattened = 1
                for (i in 1 until shape.size) {
                    flattened *= x.shape[i]
                }
                val newShape = intArrayOf(x.shape[0], flattened)
                x.shape = newShape
                val capacity = ShapeMath.capacity(newShape)
                val newData = FloatArray(capacity)
                System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, capacity))
                x.data = newData
                x.size = capacity
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        /**
         * Resolves the view model of class clazz in the scope that ColorParser gives for the
         * fragment, passing the qualifier, owner and parameters on to FlowUtils.resolve.
         */
        @JvmStatic
        fun resolveViewModel(
            fragment: Fragment,
            qualifier: ScopeQualifier?,
            clazz: KClass<*>,
            owner: () -> Any?,
            parameters: (() -> Any?)?
        ): e2_2 {
            return FlowUtils.resolve(ColorParser.scopeOf(fragment), qualifier, owner, clazz, parameters)
        }

        /**
         * Takes the maximum over a window of poolSize positions with stride 1 for each batch and
         * channel, so the length shrinks by poolSize − 1 (5 positions with a window of 2 give 4).
         * Each output starts at negative infinity, and the window steps through the input by
         * channels.
         */
        @JvmStatic
        fun maxPool1D(x: Matrix, poolSize: Int): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val outLength = length - poolSize + 1
                val out = Matrix(intArrayOf(batch, outLength, channels))
                val xData = x.data
                val outData = out.data
                for (n in 0 until batch) {
                    for (c in 0 until channels) {
                        for (o in 0 until outLength) {
                            val rowOffset = o * channels
                            val outIndex = n * outLength * channels + rowOffset + c
                            val inIndex = n * length * channels + rowOffset + c
                            outData[outIndex] = Float.NEGATIVE_INFINITY
                            for (p in 0 until poolSize) {
                                outData[outIndex] = Math.max(outData[outIndex], xData[p * channels + inIndex])
                            }
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        /**
         * Multiplies an x of rows×inner by a w of inner×columns into a new rows×columns matrix,
         * taking inner from w's shape. Each output [i][j] starts at 0 and accumulates
         * x[i][k]·w[k][j].
         */
        @JvmStatic
        fun matMul(x: Matrix, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val rows = x.shape[0]
                val wShape = w.shape
                val inner = wShape[0]
                val columns = wShape[1]
                val out = Matrix(intArrayOf(rows, columns))
                val xData = x.data
                val wData = w.data
                val outData = out.data
                for (i in 0 until rows) {
                    for (j in 0 until columns) {
                        val index = i * columns + j
                        outData[index] = 0.0f
                        for (k in 0 until inner) {
                            val current = outData[index]
                            outData[index] = xData[i * inner + k] * wData[k * columns + j] + current
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }
}
