package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stub.backend.BackendServer
import com.zalvovik.StartRun

/**
 * The catalog's category source against the backend stand-in: a blank parent gives the top
 * level, a category id gives that category's items, an unknown id fails with the HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryRepositoryTest {

    private val server = BackendServer(0)
    private var token: String? = null
    private val cloud = StartRun.cloud(server.baseUrl()) { token }
    private val repository = CategoryRepository(cloud)

    @After
    fun stop() = server.stop()

    @Test
    fun parentIdPicksTheLevel() {
        token = cloud.refreshToken(RefreshTokenRequest("client_credentials", "id", "secret", "*")).blockingGet().accessToken

        assertEquals(listOf("women", "home"), repository.getCategories(" ").blockingGet().map { it.id })
        assertEquals(listOf("dresses", "shoes"), repository.getCategories("women").blockingGet().map { it.id })
        val error = try { repository.getCategory("nope").blockingGet(); null } catch (e: HttpException) { e }
        assertEquals(404, error?.code())
    }
}
