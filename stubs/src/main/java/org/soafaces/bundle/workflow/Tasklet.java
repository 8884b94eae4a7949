// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.workflow;

/**
 * A unit of work the host runs with an input and an output context.
 */
public interface Tasklet
{
	void onExecute(TaskletInputContext oInput, TaskletOutputContext oOutput);
}
