package app.schedule.filter

/** Holds the schedule's filter options, built from the schedule itself, for paging. */
interface ScheduleFilterRepository

class ScheduleFilterRepositoryImpl : ScheduleFilterRepository
