/*
 * Stores checkpoint lists in the database, keyed by order id. getKeyedList loads one key's rows
 * and maps them to domain checkpoints. saveKeyedLists replaces the stored list for each key it is
 * given, on the io scheduler.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.KeyedListCache
import com.zalvovik.data.mapper.checkpoint.CheckpointToEntityMapper
import com.zalvovik.data.mapper.checkpoint.EntityToCheckpointMapper
import com.zalvovik.domain.model.Checkpoint
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CheckpointCacheImpl(
    appDatabase: CacheDatabase,
    private val domainToDbMapper: CheckpointToEntityMapper,
    private val dbToDomainMapper: EntityToCheckpointMapper
) : KeyedListCache {
    val checkpointDao = appDatabase.bannerDao()

    override fun getKeyedList(orderId: String): Single<List<Checkpoint>> =
        checkpointDao.loadListByKey(orderId)
            .map(dbToDomainMapper::mapAll)
            .subscribeOn(Schedulers.io())

    override fun saveKeyedLists(entities: List<Pair<String, List<Checkpoint>>>): Completable =
        Completable.fromAction {
            Timber.d("checkpoint insertOrderCheckpoint start")
            // All deletes finish before any insert. Checkpoints missing from the new list
            // therefore disappear, and a key given an empty list is cleared. If a key appears
            // twice, both of its lists are inserted.
            entities.forEach { (key, _) -> checkpointDao.deleteByKey(key) }
            // This flattens to one (key, checkpoint) pair per row: [("o1", [c1, c2]), ("o2", [])]
            // becomes [("o1", c1), ("o1", c2)].
            val keyedCheckpoints = entities.flatMap { (key, checkpoints) -> checkpoints.map { checkpoint -> key to checkpoint } }
            val dbCheckpoints = keyedCheckpoints.map(domainToDbMapper::map)
            Timber.d("checkpoint insert checkpoint $dbCheckpoints")
            checkpointDao.insertAll(dbCheckpoints)
        }.subscribeOn(Schedulers.io())
}
