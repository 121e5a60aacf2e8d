/*
 * Checks AccessMediator's answer for two articles while the TestUser changes. The paid article has
 * freeAccess false, and the free one's url is in the user's freeUrls. editorialDI(user) holds the
 * same user object the test mutates, and the local services consumer stands in for the
 * subscription check, answering from the subscribed flag. Each assert depends on the state the
 * lines above left.
 */
package be.misafen.library.editorial.access

import android.app.Application
import be.misafen.library.core.access.AccessConsumer
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.editorial.TestUser
import be.misafen.library.editorial.editorialDI
import be.misafen.library.editorial.entity.Article
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialAccessTest {

    private val paid = Article(id = "1", url = "https://www.sample-gazette.example/1/article/a", freeAccess = false)
    private val free = Article(id = "2", url = "https://www.sample-gazette.example/2/article/b")
    private val user = TestUser(freeUrls = setOf(free.url))
    private val accessMediator: AccessMediator by editorialDI(user).instance()

    // Decides the services as the user library does: only a subscriber has them
    private var subscribed = false
    private val services = object : AccessConsumer {
        // It claims only Service inputs, so articles are left to the editorial consumer, which
        // then asks about services.
        override fun shouldHandle(vararg input: Any) = input.firstOrNull() is Service
        override suspend fun accessType(vararg input: Any) = if (subscribed) AccessType.OPEN else AccessType.PAY_WALL
    }

    @Test
    fun anArticlesAccessFollowsTheUserState() = runBlocking {
        accessMediator.add(services)

        // Anonymous: the register wall, unless the page is free for members
        assertEquals(AccessType.REGISTER_WALL, accessMediator.accessType(paid))
        assertEquals(AccessType.OPEN, accessMediator.accessType(free))

        // Signed in: free articles open, the others need the news services
        user.logged = true
        assertEquals(AccessType.OPEN, accessMediator.accessType(free))
        assertEquals(AccessType.PAY_WALL, accessMediator.accessType(paid))
        subscribed = true
        // Only the services consumer's answer changed, so the paid article's access follows it.
        assertEquals(AccessType.OPEN, accessMediator.accessType(paid))

        // An unverified email invalidates the user, whatever the article
        user.shouldVerifyEmail = true
        // USER_INVALID wins even over an article that was open a moment before.
        assertEquals(AccessType.USER_INVALID, accessMediator.accessType(free))
    }
}
