/*
 * The two outcomes a result in the network layer can have.
 */
package nu.veldezo.shared.data.network

enum class Status {
    SUCCESS,
    ERROR,
}
