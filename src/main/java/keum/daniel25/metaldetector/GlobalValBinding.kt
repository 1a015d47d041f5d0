package keum.daniel25.metaldetector

import f.BaseActivity
import o3.ReleaseToken
import z3.Result
import z3.ResultCallback

/**
 * kind picks the host type: 0 CompassDetector, 1 MetalDetector11, 2 MetalDetector22, any other
 * value VisualDetector. A host of another type fails the cast.
 */
class GlobalValBinding(private val host: BaseActivity, private val kind: Int): ResultCallback(){
    /**
     * Drops the stored result so the application no longer holds it.
     */
    override fun clearRef(releaseToken: ReleaseToken) {
        when (kind) {
            0 -> ((host as CompassDetector).application as GlobalVal).loadedResult = null
            1 -> ((host as MetalDetector11).application as GlobalVal).loadedResult = null
            2 -> ((host as MetalDetector22).application as GlobalVal).loadedResult = null
            else -> ((host as VisualDetector).application as GlobalVal).loadedResult = null
        }
    }

    /**
     * A null or non-Result value throws here.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> storeResult(value as Result)
            1 -> storeResult(value as Result)
            2 -> storeResult(value as Result)
            else -> storeResult(value as Result)
        }
    }

    fun storeResult(result: Result) {
        when (kind) {
            0 -> ((host as CompassDetector).application as GlobalVal).loadedResult = result
            1 -> ((host as MetalDetector11).application as GlobalVal).loadedResult = result
            2 -> ((host as MetalDetector22).application as GlobalVal).loadedResult = result
            else -> ((host as VisualDetector).application as GlobalVal).loadedResult = result
        }
    }
}
