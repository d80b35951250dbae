// Stand-in for App Inventor's Component interface, served by no registry.
package com.google.appinventor.components.runtime;

public interface Component
{
}
