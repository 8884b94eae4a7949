// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.workflow;

/**
 * Holds the output bean that the tasklet fills.
 */
public interface TaskletOutputContext
{
	Object getOutputBean();
}
