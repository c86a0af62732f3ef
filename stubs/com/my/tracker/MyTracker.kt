// Stand-ins for the myTracker SDK's tracker, its attribution listener and attribution.
package com.my.tracker

class MyTracker { interface AttributionListener }

class MyTrackerAttribution
