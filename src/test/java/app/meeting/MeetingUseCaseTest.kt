/*
 * Checks that MeetingUseCaseImpl hands a schedule result only to the newest load for the same
 * callback. The use case gets proxies that fail on any call; only the filter and repository
 * members the loads use are overridden. fetchSchedule awaits the next deferred from answers, so
 * the test controls the order in which the loads end.
 */
package app.meeting

import app.repository.UserRepository
import app.schedule.filter.ScheduleFilterManager
import at.intros.api.models.ScheduleItem
import at.intros.api.models.responses.ScheduleResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** MeetingUseCaseImpl's schedule loads when they end out of order (a slow network). */
class MeetingUseCaseTest {
    /** The schedule answers, in the order the loads asked for them. */
    private val answers = ArrayDeque<CompletableDeferred<ScheduleResponse?>>()

    /**
     * The user repository is never touched: any call on its proxy fails the test.
     */
    private val useCase = MeetingUseCaseImpl(
        unused<UserRepository>(),
        object : ScheduleFilterManager by unused<ScheduleFilterManager>() {
            override fun setFilterRoots(schedule: List<ScheduleItem>, statusRootPath: String?, dateRootPath: String?) {}
            override fun filterMeetings(meetingList: List<ScheduleItem>) = meetingList
        },
        object : MeetingRepository by unused<MeetingRepository>() {
            // removeFirst pairs the n-th fetch with the n-th queued answer, so loads must start in
            // the order their answers were queued.
            override suspend fun fetchSchedule() = answers.removeFirst().await()
        },
    )

    /** A screen's list, as MeetingViewModel hands it on (a bound reference to its own function). */
    private class Screen {
        val shown = mutableListOf<List<String?>>()
        // Records the ids of each list handed on, one entry per delivery.
        fun show(items: List<ScheduleItem>) { shown += items.map { it.id } }
    }

    @Test
    fun anOlderLoadEndingAfterANewerOneOfTheSameListHandsNothingOnWhileAnotherScreensLoadStillDoes() = runBlocking {
        // Queued as older, other screen's, then newer, matching the three launches below.
        val (older, otherScreens, newer) = List(3) { CompletableDeferred<ScheduleResponse?>() }.onEach { answers += it }
        val list = Screen()
        val other = Screen()
        // UNDISPATCHED runs each load up to its first suspension at await, so all three fetches
        // take their answers in order before any answer completes.
        val loads = listOf(list, other, list).map { screen ->
            launch(start = CoroutineStart.UNDISPATCHED) { useCase.fetchMeetings(screen::show, {}, null, null) }
        }
        newer.complete(schedule("903", "502"))
        // The newer load ends and delivers first.
        loads[2].join()
        older.complete(schedule("903"))
        otherScreens.complete(schedule("903"))
        loads.forEach { it.join() }
        // Only the newer result reached the list; the older load that ended later delivered
        // nothing.
        assertEquals(listOf(listOf("903", "502")), list.shown)
        // A load for a different screen still delivers, even though it ended after a newer load of
        // another screen.
        assertEquals(listOf(listOf("903")), other.shown)
    }

    private fun schedule(vararg ids: String) = ScheduleResponse(ids.map { ScheduleItem(id = it) })

    /**
     * Any call on the proxy throws with the method's name, so an unexpected dependency call fails
     * the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not used: ${method.name}") } as T
}
