package com.zalvovik.domain.repository

import com.e.a.a_2
import io.reactivex.Observable

interface MapRepository {
    fun getImage(tag: String): Observable<a_2>
    /**
     * This overload takes several location strings plus a target instead of a single tag.
     */
    fun getImage(location: Array<String>, target: String): Observable<a_2>
    fun clearRateCache()
}
