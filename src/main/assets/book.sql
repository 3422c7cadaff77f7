-- Hadith book database (book.sqlite)
-- Build: rm -f book.sqlite && sqlite3 book.sqlite < book.sql
-- Book_ID is 1..N in insertion order; Chapter_ID counts from 1 within each book.
-- Rows are inserted ordered by Book_ID, then Chapter_ID.

CREATE TABLE Books (
    Book_ID INTEGER PRIMARY KEY,
    En_Name TEXT
);

CREATE TABLE Chapters (
    _id INTEGER PRIMARY KEY,
    Book_ID INTEGER,
    Chapter_ID INTEGER,
    En_Name TEXT
);

CREATE TABLE Ahadith (
    _id INTEGER PRIMARY KEY,
    Book_ID INTEGER,
    Chapter_ID INTEGER,
    En_Text TEXT
);

BEGIN TRANSACTION;

INSERT INTO Books (Book_ID, En_Name) VALUES
(1, 'Sahih al-Bukhari'),
(2, 'Sahih Muslim'),
(3, 'Riyad as-Salihin');

INSERT INTO Chapters (_id, Book_ID, Chapter_ID, En_Name) VALUES
(1, 1, 1, 'Revelation'),
(2, 1, 2, 'Belief'),
(3, 1, 3, 'Knowledge'),
(4, 2, 1, 'The Book of Faith'),
(5, 2, 2, 'The Book of Purification'),
(6, 2, 3, 'The Book of Prayers'),
(7, 3, 1, 'Sincerity and Significance of Intentions'),
(8, 3, 2, 'Repentance'),
(9, 3, 3, 'Patience');

-- Sahih al-Bukhari: Revelation
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(1, 1, 1, 'Narrated ''Umar bin Al-Khattab: I heard Allah''s Messenger (ﷺ) saying, "The reward of deeds depends upon the intentions and every person will get the reward according to what he has intended. So whoever emigrated for worldly benefits or for a woman to marry, his emigration was for what he emigrated for." (Sahih al-Bukhari 1)'),
(2, 1, 1, 'Narrated ''Aisha: Al-Harith bin Hisham asked Allah''s Messenger (ﷺ), "How is the Divine Inspiration revealed to you?" He replied, "Sometimes it is (revealed) like the ringing of a bell, this form of Inspiration is the hardest of all ... Sometimes the Angel comes in the form of a man and talks to me and I grasp whatever he says." (Sahih al-Bukhari 2)'),
(3, 1, 1, 'Narrated ''Aisha: The commencement of the Divine Inspiration to Allah''s Messenger (ﷺ) was in the form of good dreams which came true like bright daylight, and then the love of seclusion was bestowed upon him. He used to go in seclusion in the cave of Hira where he used to worship (Allah alone) continuously for many days ... (Sahih al-Bukhari 3)');

-- Sahih al-Bukhari: Belief
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(4, 1, 2, 'Narrated Ibn ''Umar: Allah''s Messenger (ﷺ) said: Islam is based on five (principles): to testify that none has the right to be worshipped but Allah and Muhammad is Allah''s Messenger; to offer the prayers dutifully and perfectly; to pay Zakat; to perform Hajj; and to observe fast during the month of Ramadan. (Sahih al-Bukhari 8)'),
(5, 1, 2, 'Narrated ''Abdullah bin ''Amr: The Prophet (ﷺ) said, "A Muslim is the one who avoids harming Muslims with his tongue and hands. And a Muhajir (emigrant) is the one who gives up (abandons) all what Allah has forbidden." (Sahih al-Bukhari 10)'),
(6, 1, 2, 'Narrated Anas: The Prophet (ﷺ) said, "None of you will have faith till he wishes for his (Muslim) brother what he likes for himself." (Sahih al-Bukhari 13)');

-- Sahih al-Bukhari: Knowledge
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(7, 1, 3, 'Narrated Anas bin Malik: The Prophet (ﷺ) said, "Facilitate things to people (concerning religious matters), and do not make it hard for them and give them good tidings and do not make them run away (from Islam)." (Sahih al-Bukhari 69)'),
(8, 1, 3, 'Narrated Humaid bin ''Abdur Rahman: I heard Mu''awiya saying, "I heard Allah''s Messenger (ﷺ) saying, ''If Allah wants to do good to a person, He makes him comprehend the religion. I am just a distributor, but the grant is from Allah ...''" (Sahih al-Bukhari 71)'),
(9, 1, 3, 'Narrated ''Abdullah bin ''Amr bin Al-''As: I heard Allah''s Messenger (ﷺ) saying, "Allah does not take away the knowledge by taking it away from (the hearts of) the people, but takes it away by the death of the religious learned men till none of them remains; people will then take ignorant persons as their leaders ... So they will go astray and will lead the people astray." (Sahih al-Bukhari 100)');

-- Sahih Muslim: The Book of Faith
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(10, 2, 1, 'It is narrated on the authority of ''Umar b. al-Khattab: One day we were sitting in the company of Allah''s Apostle (ﷺ) when there appeared before us a man dressed in pure white clothes, his hair extraordinarily black. There were no signs of travel on him, and none amongst us recognized him ... (Sahih Muslim 8)'),
(11, 2, 1, 'Abu Sa''id al-Khudri reported: I heard the Messenger of Allah (ﷺ) say: He who amongst you sees something abominable should modify it with the help of his hand; and if he has not strength enough to do it, then he should do it with his tongue; and if he has not strength enough to do it, then (he should abhor it) from his heart, and that is the least of faith. (Sahih Muslim 49)'),
(12, 2, 1, 'Tamim ad-Dari reported that the Prophet (ﷺ) said: "The religion is sincerity (nasihah)." We said: "For whom?" He said: "For Allah, His Book, His Messenger, and for the leaders of the Muslims and their common folk." (Sahih Muslim 55)');

-- Sahih Muslim: The Book of Purification
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(13, 2, 2, 'Abu Malik al-Ash''ari reported: The Messenger of Allah (ﷺ) said: Cleanliness is half of faith, and al-Hamdu Lillah (Praise be to Allah) fills the scale, and Subhan Allah (Glory be to Allah) and al-Hamdu Lillah fill up what is between the heavens and the earth, and prayer is a light ... (Sahih Muslim 223)'),
(14, 2, 2, 'Ibn ''Umar reported: I heard the Messenger of Allah (ﷺ) say: No prayer is accepted without purification, nor is charity accepted from goods acquired by embezzlement ... (Sahih Muslim 224)'),
(15, 2, 2, 'Abu Huraira reported: The Messenger of Allah (ﷺ) said: Were it not that I might overburden the believers (or: my Ummah), I would have ordered them to use the tooth-stick (siwak) at every prayer. (Sahih Muslim 252)');

-- Sahih Muslim: The Book of Prayers
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(16, 2, 3, '''Abdullah b. ''Amr b. al-''As reported that he heard the Messenger of Allah (ﷺ) say: When you hear the Mu''adhdhin, repeat what he says, then invoke a blessing on me, for everyone who invokes a blessing on me will receive ten blessings from Allah ... (Sahih Muslim 384)'),
(17, 2, 3, '''Ubada b. as-Samit reported: The Messenger of Allah (ﷺ) said: There is no prayer for one who does not recite Fatihat al-Kitab (the Opening Chapter of the Qur''an). (Sahih Muslim 394)'),
(18, 2, 3, 'Abu Huraira reported: The Messenger of Allah (ﷺ) said: The nearest a servant comes to his Lord is when he is prostrating himself, so make supplication (in this state). (Sahih Muslim 482)');

-- Riyad as-Salihin: Sincerity and Significance of Intentions
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(19, 3, 1, '''Umar bin Al-Khattab reported: The Messenger of Allah (ﷺ) said, "Deeds are judged by intentions, and every person will get what he intended. Whoever emigrated for Allah and His Messenger, his emigration is for Allah and His Messenger; and whoever emigrated for worldly gain or to marry a woman, his emigration is for what he emigrated for." [Al-Bukhari and Muslim] (Riyad as-Salihin 1)'),
(20, 3, 1, '''Aishah reported: The Messenger of Allah (ﷺ) said, "An army will raid the Ka''bah, and when it reaches an open desert land, all of them will be swallowed up by the earth ..." She asked why all of them, and he said, "... but they will be raised according to their intentions." [Al-Bukhari and Muslim] (Riyad as-Salihin 2)'),
(21, 3, 1, '''Aishah reported: The Prophet (ﷺ) said, "There is no emigration (Hijrah) after the Conquest (of Makkah), but only Jihad and good intention. So when you are called to go forth, then go forth." [Al-Bukhari and Muslim] (Riyad as-Salihin 3)');

-- Riyad as-Salihin: Repentance
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(22, 3, 2, 'Abu Hurairah reported: I heard the Messenger of Allah (ﷺ) say, "By Allah, I seek the forgiveness of Allah and turn to Him in repentance more than seventy times a day." [Al-Bukhari] (Riyad as-Salihin 13)'),
(23, 3, 2, 'Al-Agharr bin Yasar Al-Muzani reported: The Messenger of Allah (ﷺ) said, "O people, turn to Allah in repentance and ask for His forgiveness. I turn to Him in repentance a hundred times a day." [Muslim] (Riyad as-Salihin 14)'),
(24, 3, 2, 'Anas bin Malik reported: The Messenger of Allah (ﷺ) said, "Allah is more pleased with the repentance of His slave than one of you would be on finding his camel which he had lost in a waterless desert ..." [Al-Bukhari and Muslim] (Riyad as-Salihin 15)');

-- Riyad as-Salihin: Patience
INSERT INTO Ahadith (_id, Book_ID, Chapter_ID, En_Text) VALUES
(25, 3, 3, 'Abu Malik Al-Ash''ari reported: The Messenger of Allah (ﷺ) said, "Cleanliness is half of faith; Al-hamdu lillah fills the scale ... prayer is a light, charity is a proof, patience is a brightness, and the Qur''an is an argument for you or against you ..." [Muslim] (Riyad as-Salihin 25)'),
(26, 3, 3, 'Abu Sa''id Al-Khudri reported: ... The Messenger of Allah (ﷺ) said, "Whoever seeks to be chaste, Allah will keep him chaste; whoever seeks self-sufficiency, Allah will make him self-sufficient; and whoever seeks patience, Allah will give him patience. No one is given a gift better and vaster than patience." [Al-Bukhari and Muslim] (Riyad as-Salihin 26)'),
(27, 3, 3, 'Suhaib bin Sinan reported: The Messenger of Allah (ﷺ) said, "How wonderful is the case of a believer; there is good for him in everything, and this is so for no one but the believer. If prosperity comes to him, he is thankful, and that is good for him; and if adversity befalls him, he is patient, and that is good for him." [Muslim] (Riyad as-Salihin 27)');

COMMIT;
