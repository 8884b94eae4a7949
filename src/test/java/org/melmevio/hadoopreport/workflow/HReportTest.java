/*
 * Runs the report service against a MiniMRCluster started once for the class, on the local file
 * system with one TaskTracker. The first test leaves the JobTracker with one succeeded, one killed
 * and one running sleep job. It then runs the report and checks counts, rows and body lines in
 * submit order. The second test points the report at a port with nothing listening and expects
 * every output field left null.
 */
package org.melmevio.hadoopreport.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.List;

import org.apache.hadoop.examples.SleepJob;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobStatus;
import org.apache.hadoop.mapred.MiniMRCluster;
import org.apache.hadoop.mapred.RunningJob;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;
import org.melmevio.hadoopreport.client.ReportStatusStruct;
import org.soafaces.host.server.ReportServiceImpl;

/**
 * Run job: the tasklet against a real JobTracker with one TaskTracker.
 */
public class HReportTest
{
	private static MiniMRCluster _oCluster;

	@BeforeClass
	public static void startCluster() throws Exception
	{
		_oCluster = new MiniMRCluster(1, "file:///", 1);
	}

	@AfterClass
	public static void stopCluster()
	{
		_oCluster.shutdown();
	}

	private static RunningJob submitSleepJob(JobClient oClient, long lMapSleep) throws Exception
	{
		SleepJob oSleepJob = new SleepJob();
		oSleepJob.setConf(_oCluster.createJobConf());
		// The arguments are one map, one reduce, the map sleep time in milliseconds, one map
		// sleep, a 1 ms reduce sleep and one reduce sleep. A map sleep of 600000 keeps the map
		// busy for ten minutes.
		return oClient.submitJob(oSleepJob.setupJobConf(1, 1, lMapSleep, 1, 1, 1));
	}

	// the tasklet run as the host stand-in runs it
	private static HReportOutput runReport(int iPort)
	{
		HReportInput oInput = new HReportInput();
		oInput.setJobTrackerURL("localhost");
		oInput.setJobTrackerPort(iPort);
		oInput.setFsDefaultNameURL("hdfs://localhost");
		oInput.setFsDefaultNamePort(9000);
		return new ReportServiceImpl().run(oInput);
	}

	@Test
	public void reportsEveryJobOfTheJobTracker() throws Exception
	{
		JobClient oClient = new JobClient(_oCluster.createJobConf());
		RunningJob oDone = submitSleepJob(oClient, 1);
		// Each job reaches its final state before the next is submitted, so job IDs follow submit
		// order.
		oDone.waitForCompletion();
		RunningJob oKilled = submitSleepJob(oClient, 600000);
		oKilled.killJob();
		oKilled.waitForCompletion();
		RunningJob oRunning = submitSleepJob(oClient, 600000);
		// Polled because a submitted job starts in PREP; the earlier jobs have ended, so the
		// single TaskTracker is free to start it.
		while (oRunning.getJobState() == JobStatus.PREP)
		{
			Thread.sleep(200);
		}
		assertEquals(JobStatus.RUNNING, oRunning.getJobState());

		HReportOutput oOutput = runReport(_oCluster.getJobTrackerPort());
		// Killed only after the report is taken, so the report sees it running and the cluster
		// does not keep a ten-minute job.
		oRunning.killJob();

		// The killed job counts as completed along with the succeeded one, giving 2 completed and
		// 1 running.
		assertEquals(3, oOutput.getSummaryReport().getTotalJobs());
		assertEquals(1, oOutput.getSummaryReport().getRunningJobs());
		assertEquals(2, oOutput.getSummaryReport().getCompletedJobs());
		List<ReportStatusStruct> oRows = oOutput.getReportInfoList();
		assertEquals(3, oRows.size());
		RunningJob[] oJobs = {oDone, oKilled, oRunning};
		String[] sStates = {"SUCCEEDED", "KILLED", "RUNNING"};
		String[] sBodyLines = oOutput.getReportBody().split("\n");
		assertEquals(3, sBodyLines.length);
		for (int iJob = 0; iJob < 3; iJob++)
		{
			ReportStatusStruct oRow = oRows.get(iJob);
			assertEquals(oJobs[iJob].getID().getJtIdentifier(), oRow.getJobTrackerID());
			assertEquals(oJobs[iJob].getID().getId(), oRow.getJobID());
			assertEquals("NORMAL", oRow.getJobPriority());
			assertEquals(sStates[iJob], oRow.getRunState());
			assertTrue(sBodyLines[iJob].startsWith("JT ID: " + oRow.getJobTrackerID() + " | Job ID: " + oRow.getJobID() + " |"));
		}
		assertEquals(100, oRows.get(0).getMapCompeleteRate());
		assertEquals(100, oRows.get(0).getReduceCompleteRate());
		assertEquals(0, oRows.get(2).getReduceCompleteRate());
	}

	@Test
	public void leavesOutputUnsetWithNoJobTracker() throws Exception
	{
		int iFreePort;
		// Port 0 makes the system pick a free port, and the socket closes before the report runs,
		// so nothing is listening there.
		try (ServerSocket oSocket = new ServerSocket(0))
		{
			iFreePort = oSocket.getLocalPort();
		}

		HReportOutput oOutput = runReport(iFreePort);

		assertNull(oOutput.getSummaryReport());
		assertNull(oOutput.getReportInfoList());
		assertNull(oOutput.getReportBody());
	}
}
