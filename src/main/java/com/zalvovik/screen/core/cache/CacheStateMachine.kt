/*
 * Drives a cache-then-cloud load of one entity as a loop of messages and commands. update turns
 * each CacheMsg into a new CachedEntityState and the next command. call runs that command through
 * the CacheLoader and maps both success and failure back into a CacheMsg. Both filters accept only
 * messages and commands carrying this machine's namespace.
 */
package com.zalvovik.screen.core.cache

import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.paging.Handler2
import io.reactivex.Single
import io.reactivex.functions.Function

class CacheStateMachine<T, FetchParams>(
    private val fetchParams: FetchParams,
    private val commandHandler: CacheLoader<T, FetchParams>,
    private val namespace: String = ""
) : Handler2<CachedEntityState<T, FetchParams>> {

    /**
     * Starts with no entity and both loading flags set, so isLoadingWithoutEntity is true until an
     * entity arrives.
     */
    fun initialState(): CachedEntityState<T, FetchParams> = CachedEntityState.loading(fetchParams)

    override fun handleEffect(msg: Message): Boolean = msg is CacheMsg && msg.namespace == namespace

    override fun handleCommand(cmd: Command): Boolean = cmd is CacheCommand && cmd.namespace == namespace

    /**
     * The cast requires a CacheCommand, which handleCommand checks. No error escapes: any cache
     * failure, a plain miss included, becomes EntityNotFoundInCacheMsg, and a cloud failure
     * becomes ErrorWhileLoadingFromCloudMsg.
     */
    override fun call(cmd: Command): Single<Message> {
        return when (val command = cmd as CacheCommand) {
            is LoadFromCacheCmd<*> -> commandHandler.retrieveFromCache(command.params as FetchParams)
                .map(EntityFromCacheMapper(namespace))
                .onErrorResumeNext { Single.just(EntityNotFoundInCacheMsg(namespace)) }
            is LoadFromCloudCmd<*> -> commandHandler.fetchFromCloud(command.params as FetchParams)
                .map(EntityFromCloudMapper<T>(namespace))
                .onErrorResumeNext { Single.just(ErrorWhileLoadingFromCloudMsg(it, namespace)) }
        }
    }

    // Cache first, then cloud: a cache hit or miss both continue with a cloud load.
    override fun update(msg: Message, state: CachedEntityState<T, FetchParams>): Pair<CachedEntityState<T, FetchParams>, Command> {
        // Trace of a cache hit: StartLoadMsg issues LoadFromCacheCmd, the cached entity is shown
        // while LoadFromCloudCmd runs, and the cloud entity replaces it with NoCommand.
        return when (val cacheMsg = msg as CacheMsg) {
            is StartLoadMsg<*> -> state to LoadFromCacheCmd(state.fetchParams, namespace)
            is EntityLoadedFromCacheMsg<*> -> state.withCloudLoading(cacheMsg.entity as T?) to LoadFromCloudCmd(state.fetchParams, namespace)
            is EntityNotFoundInCacheMsg -> state.withCloudLoading(null) to LoadFromCloudCmd(state.fetchParams, namespace)
            is EntityLoadedFromCloudMsg<*> -> state.withEntity(cacheMsg.entity as T?) to NoCommand
            is ErrorWhileLoadingFromCloudMsg -> state.withError(cacheMsg.throwable) to NoCommand
        }
    }

    /**
     * Tags each cached value with this namespace, so handleEffect accepts the resulting message.
     */
    private class EntityFromCacheMapper<T>(private val namespace: String) : Function<T, Message> {
        override fun apply(entity: T & Any): Message = EntityLoadedFromCacheMsg(entity, namespace)
    }

    private class EntityFromCloudMapper<T>(private val namespace: String) : Function<T, Message> {
        override fun apply(entity: T & Any): Message = EntityLoadedFromCloudMsg(entity, namespace)
    }
}
