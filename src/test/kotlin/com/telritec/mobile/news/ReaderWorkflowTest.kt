package com.telritec.mobile.news

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.test.core.app.ApplicationProvider
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.NewspaperStatus
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.interfaces.manager.IReaderManager
import com.telritec.mobile.news.manager.FactoryManager
import com.telritec.mobile.news.manager.PreferencesManager
import com.telritec.mobile.news.manager.replica.DBNewspapersManager
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager
import com.telritec.mobile.news.manager.replica.ReaderManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderWorkflowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test fun downloadedZipBecomesReadable() {
        AppConfigurator.setProxy(TestProxy("http://127.0.0.1/replica"))
        FactoryManager.setUserManager(TestBridge::class.java)
        DBNewspapersManager.init(app); NewspaperDownloadManager.init()
        val downloads = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)!!.apply { mkdirs() }
        val paper = REPNewspaper().apply {
            id = "N9"; editionId = "E"; editionName = "Lille"; date = java.util.Date(0)
            zipAbsolutePath = File(downloads, "N9.zip").path
            unzippedFilesFolderAbsolutePath = File(app.filesDir, "N9").path
            jsonObjectSerializedAbsolutePath = File(downloads, "N9.json").path
        }
        ZipOutputStream(FileOutputStream(paper.zipAbsolutePath)).use { z ->
            z.putNextEntry(ZipEntry("journal_1.xml"))
            z.write("""<journal><page id="p1" page="1" page_absolute_index="1" theme="Une" edition_name="Lille"><pdf url="embed:/p1.pdf"/>
               <article id="a1" titre="T" urlDPIJson="embed:/a1.json"><coord x1="0" y1="0" x2="1" y2="1"/></article></page></journal>""".toByteArray())
            z.putNextEntry(ZipEntry("a1.json")); z.write("""{"packages":[{"nid":"5","title":"Hi"}]}""".toByteArray())
        }
        PreferencesManager.addPrefWorkflowNewspaperStatus(app, paper, NewspaperStatus.DOWNLOADED)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        var status: NewspaperStatus? = null
        ReaderManager.startNewspaperWorkflow(activity, object : IReaderManager {
            override fun onWorkflowSuccess(newspaper: REPNewspaper, s: NewspaperStatus) { status = s }
            override fun onWorkflowError() { fail("error") }
        }, LoaderManager.getInstance(activity), paper)
        val end = System.currentTimeMillis() + 10000
        while (status == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(NewspaperStatus.SERIALIZED, status)
        assertFalse(File(paper.zipAbsolutePath).exists())
        val stored = ReaderManager.getNewspaper(app, "N9")
        assertEquals("Hi", stored.pages[0].articles[0].article.title)
        assertEquals(NewspaperStatus.OK, PreferencesManager.getPrefWorkflowNewspaperStatus(app, paper))
    }
}
