// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.workflow;

/**
 * What the host hands a tasklet: the saved input bean and the context of the job it runs in.
 */
public interface TaskletInputContext
{
	Object getInputBean();

	Object getJobContext();
}
