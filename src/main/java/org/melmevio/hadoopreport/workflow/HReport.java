/*
 * Connects to a Hadoop job tracker named in the input bean, fetches every job it knows, and fills
 * the output bean with per-job status records, a text report and job counts. onExecute builds a
 * Configuration from the input's file system and job tracker host and port, wraps it in a JobConf
 * set up with the WordCount classes, then opens a JobClient on the tracker address. An IOException
 * while connecting or querying is logged and ends the call early.
 */
package org.melmevio.hadoopreport.workflow;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.examples.WordCount;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.JobStatus;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.net.NetUtils;
import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;
import org.melmevio.hadoopreport.client.ReportStatusStruct;
import org.melmevio.hadoopreport.client.ReportSummaryStruct;
import org.soafaces.bundle.workflow.Tasklet;
import org.soafaces.bundle.workflow.TaskletInputContext;
import org.soafaces.bundle.workflow.TaskletOutputContext;

/** 
 * invoke Hadoop MapReduce client APIs.
 */ 

public class HReport implements Tasklet {
	
	// Input to be passed into this task. We can design our 
	// own parameters.  
	@Override
	public void onExecute(TaskletInputContext input, 
			TaskletOutputContext output) {
		
		// Get the input and output bean.
		HReportInput hrinput = (HReportInput) input.getInputBean();
		// The output bean is filled in place; onExecute returns nothing, so the caller reads
		// results from this bean.
		HReportOutput hroutput = (HReportOutput) output.getOutputBean();
		
		// Possible for more job context sharing between tasklet.
		input.getJobContext();
		
		// Utility for logging.
		Logger LOG = Logger.getLogger("myLogger");
		LOG.log(Level.INFO,"Starting");
		
		// Create a new Job
		Configuration cfg = new Configuration();
		cfg.set("fs.default.name", hrinput.getFsDefaultNameURL() 
				+ ":" + hrinput.getFsDefaultNamePort() );
		cfg.set("mapred.job.tracker", hrinput.getJobTrackerURL()
				+ ":" + hrinput.getJobTrackerPort() );
		JobConf jc = new JobConf(cfg);
		
		// Specify this task is for a particular Job Jar.
		jc.setJarByClass(WordCount.class);
		
		// Specify mapper, combiner, reducer,and output etc.
		jc.setClass("mapred.mapper.class", WordCount.TokenizerMapper.class, 
				Mapper.class);
		// The same summing class serves as both combiner and reducer.
		jc.setClass("mapred.combiner.class", WordCount.IntSumReducer.class, 
				Reducer.class);
		jc.setClass("mapred.reducer.class", WordCount.IntSumReducer.class, 
				Reducer.class);

		jc.setOutputKeyClass(Text.class);
		jc.setOutputValueClass(IntWritable.class);

		// Job Client supports various API to allow user to query the 
		// MapReduce Jobs in the queue.
		JobClient jobClient = null;
		try {
			LOG.log(Level.INFO,"Creating JobClient");
			// The client connects using the tracker host and port directly, the same pair written
			// into mapred.job.tracker above.
			InetSocketAddress addr = 
				NetUtils.createSocketAddr(hrinput.getJobTrackerURL(),
						hrinput.getJobTrackerPort());
			jobClient = new JobClient(addr, jc);
		} catch (IOException e) {
			LOG.log(Level.SEVERE,"Problem",e);
			// Returning here leaves every output bean field unset.
			return;

		}

		try {
			LOG.log(Level.INFO,"Requesting status");
			JobStatus[] jbs = jobClient.getAllJobs();
			StringBuilder summaryReport = new StringBuilder();
			List<String> jobSummaryList = new ArrayList<String>();
			List<ReportStatusStruct> rsList = new ArrayList<ReportStatusStruct>();
			ReportStatusStruct rs = null;
			int countCompletedJobs = 0;
			for (JobStatus js : jbs) {
				// Running is later derived as total minus completed, so any job not reported
				// complete counts as running.
				if (js.isJobComplete()) countCompletedJobs++;
				rs = new ReportStatusStruct();
				rs.setJobTrackerID(js.getJobID().getJtIdentifier());
				rs.setJobID(js.getJobID().getId());
				rs.setJobPriority(js.getJobPriority().name());
				rs.setRunState(JobStatus.getJobRunState(js.getRunState()));
				// Progress is a float from 0 to 1 and the cast truncates, so 0.999 becomes 99 and
				// only exactly 1.0 gives 100.
				rs.setMapCompeleteRate((int) (js.mapProgress() * 100));
				rs.setReduceCompleteRate((int) (js.reduceProgress() * 100));
				rsList.add(rs);
				// Builds one text line per job from the same values stored in the struct,
				// separated by " | ".
				jobSummaryList.add(
						"JT ID: " + js.getJobID().getJtIdentifier() 
						+ " | Job ID: " + js.getJobID().getId()
						+ " | Priority: " + js.getJobPriority().name()
						+ " | Run State: " + JobStatus.getJobRunState(js.getRunState())
						+ " | Map Complete: " + String.valueOf((int) (js.mapProgress() * 100)) + "%"
						+ " | Reduce Complete: " + String.valueOf((int) (js.reduceProgress() * 100)) + "%");
			} 
			
			// For example, 5 jobs with 3 complete give "Total:5 | Running: 2 | Completed: 3".
			summaryReport.append("Total" + ":" + jbs.length);
			summaryReport.append(" | Running: " + String.valueOf(jbs.length - countCompletedJobs));
			summaryReport.append(" | Completed: " + String.valueOf(countCompletedJobs));
			LOG.log(Level.INFO, "# Jobs: " + summaryReport.toString());
			
			// prepare the summary structure 
			ReportSummaryStruct rss = new ReportSummaryStruct();
			rss.setTotalJobs(jbs.length);
			rss.setRunningJobs(jbs.length - countCompletedJobs);
			rss.setCompletedJobs(countCompletedJobs);
			// prepare the output bean
			hroutput.setReportBody(String.join("\n", jobSummaryList));
			hroutput.setReportInfoList(rsList);
			hroutput.setSummaryReport(rss);
			
			// Logging again ...
			for (String summary : jobSummaryList) {
				LOG.log(Level.INFO, summary);
			}
			
		} catch (IOException e) {
			// Every output setter runs after the query, so this path leaves the output bean unset.
			LOG.log(Level.SEVERE,"Problem",e);
			return;
		}

		
	}	
}
