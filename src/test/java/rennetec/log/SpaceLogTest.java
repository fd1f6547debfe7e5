/*
 * Logs one record past SpaceLog's capacity: the list keeps only the newest maxRecords, while the
 * listener hears every one.
 */
package rennetec.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceLogTest {

	@Test
	public void keepsNewestRecordsAndTellsListenerBelowMinLevel() {
		SpaceLog log = new SpaceLog();
		final List<LogRecord> heard = new ArrayList<LogRecord>();
		log.listener = new LogListener() {
			@Override
			public void onLog(LogRecord record) {
				heard.add(record);
			}
		};
		// Logs maxRecords + 1 messages: with maxRecords 3, m0 to m3 go in, m0 is dropped and m1
		// sits first.
		for (int i = 0; i <= log.maxRecords; i++)
			log.debug("t", "m" + i);
		assertEquals(log.maxRecords, log.records.size());
		assertEquals("m1", ((LogRecord) log.records.get(0)).message);
		assertEquals(log.maxRecords + 1, heard.size());
		assertSame(SpaceLog.debugLevel, heard.get(0).level);
	}
}
